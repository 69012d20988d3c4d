package com.brabelix.shops.user.activity.main;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

/**
 * Loads one page of businesses for areaName in the app's city, ten per page. It reports 279 with
 * results and 280 otherwise.
 */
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
		Map localHashMap = new HashMap();
		localHashMap.put("city", this.activity.app.getCity());
		localHashMap.put("region", this.activity.areaName);
		localHashMap.put("platform", "2");
		localHashMap.put("sort", "2");
		localHashMap.put("limit", "10");
		localHashMap.put("page", this.activity.pageNo + "");
		localHashMap.put("format", "json");

		List localBusinessList = DianpingApi.requestBusinesses ("http://api.dianping.com/v1/business/find_businesses", localHashMap);

		// An empty list counts as failure, the same as null.
		if ((localBusinessList != null) && (localBusinessList.size() > 0))
		{
			// This replaces commentList. The handler copies it into shopList and then clears it.
			this.activity.commentList = localBusinessList;
			Log.i("-------DZDP_GetData---", localBusinessList.toString());
			this.activity.handler.sendEmptyMessage (279);
		}
		else
		{
			Log.i("-------DZDP_GetData---", "null");
			this.activity.handler.sendEmptyMessage (280);
		}
	}
}
