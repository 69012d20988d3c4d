/*
 * Fetches one page of businesses in the background through DianpingApi.requestBusinesses, for the
 * app's city and areaName, ten per page, with pageNo as the page. A non-empty result replaces
 * commentList and posts 279; a null or empty result posts 280. ResultHandler2 then appends
 * commentList to shopList and clears it.
 */
package com.brabelix.shops.user.activity.main;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

class DianpingBusinessLoaderTab1 implements Runnable
{
	final SubAreaResultActivity activity;

	DianpingBusinessLoaderTab1 (SubAreaResultActivity subAreaResultActivity)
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
			Log.i("-------DZDP_GetData---", businesses.toString());
			this.activity.handler.sendEmptyMessage (279);
		}
		else
		{
			Log.i("-------DZDP_GetData---", "null");
			this.activity.handler.sendEmptyMessage (280);
		}
	}
}
