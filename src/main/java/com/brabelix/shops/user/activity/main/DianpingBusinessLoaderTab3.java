package com.brabelix.shops.user.activity.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

/**
 * Same request again. It reports 289 for the load-more path and 290 when the list is null or
 * empty.
 */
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
		Map localHashMap = new HashMap();
		localHashMap.put("city", this.activity.app.getCity());
		localHashMap.put("region", this.activity.areaName);
		localHashMap.put("platform", "2");
		localHashMap.put("sort", "2");
		localHashMap.put("limit", "10");
		// With limit 10, pageNo 3 asks for the third block of ten.
		localHashMap.put("page", this.activity.pageNo + "");
		localHashMap.put("format", "json");

		List localBusinessList = DianpingApi.requestBusinesses ("http://api.dianping.com/v1/business/find_businesses", localHashMap);

		if ((localBusinessList != null) && (localBusinessList.size() > 0))
		{
			this.activity.commentList = localBusinessList;
			this.activity.handler.sendEmptyMessage (289);
		}
		else
			this.activity.handler.sendEmptyMessage (290);
	}
}
