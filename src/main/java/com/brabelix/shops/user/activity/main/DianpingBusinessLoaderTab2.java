package com.brabelix.shops.user.activity.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

/**
 * Same request as the first Dianping loader. It reports 281 for the refresh path and 288 when
 * nothing came back.
 */
class DianpingBusinessLoaderTab2 implements Runnable
{
	final SubAreaResultActivity activity;

	DianpingBusinessLoaderTab2 (SubAreaResultActivity subAreaResultActivity)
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

		if ((localBusinessList != null) && (localBusinessList.size() > 0))
		{
			// The list is replaced, not appended. The handler copies it and then clears it.
			this.activity.commentList = localBusinessList;
			this.activity.handler.sendEmptyMessage (281);
		}
		else
			this.activity.handler.sendEmptyMessage (288);
	}
}
