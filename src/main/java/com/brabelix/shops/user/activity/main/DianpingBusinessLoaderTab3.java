/*
 * Same business query as the other loaders, for the load-more round. A non-empty result replaces
 * commentList and posts 289; null or empty posts 290. ResultHandler2 pairs these with the shop
 * load-more replies through commentCount.
 */
package com.brabelix.shops.user.activity.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

class DianpingBusinessLoaderTab3 implements Runnable
{
	final SubAreaResultActivity activity;

	DianpingBusinessLoaderTab3 (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	@Override
	public void run ()
	{
		Map params = new HashMap();
		params.put("city", this.activity.app.getCity());
		params.put("region", this.activity.areaName);
		params.put("platform", "2");
		params.put("sort", "2");
		params.put("limit", "10");
		params.put("page", this.activity.pageNo + "");
		params.put("format", "json");

		List businesses = DianpingApi.requestBusinesses ("http://api.dianping.com/v1/business/find_businesses", params);

		if ((businesses != null) && (businesses.size() > 0))
		{
			this.activity.commentList = businesses;
			this.activity.handler.sendEmptyMessage (289);
		}
		else
			this.activity.handler.sendEmptyMessage (290);
	}
}
