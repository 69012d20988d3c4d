/*
 * Requests one page of businesses in the activity's baseName category through
 * DianpingApi.getBusinesses, either by city or around the current coordinates. A non-empty result
 * replaces activity.thirdPageItems and is reported as 23, a first-load success for the handler;
 * null or empty is reported as 24.
 */
package com.brabelix.shops.user.activity.home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

class DianpingAppendTask implements Runnable {

	final HomeCategoryActivity activity;

	DianpingAppendTask(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		// City mode sends only the city with sort 2; otherwise latitude, longitude, radius 3000
		// and sort 7 go out.
		if (activity.location.isCityMode()) {
			params.put("city", activity.location.getCity());
			params.put("sort", "2");
		} else {
			params.put("latitude", activity.location.getLatitude() + "");
			params.put("longitude", activity.location.getLongitude() + "");
			params.put("offset_type", "0");
			params.put("radius", "3000");
			params.put("sort", "7");
		}
		params.put("platform", "2");
		params.put("category", activity.baseName);
		params.put("limit", "10");
		params.put("page", activity.pageNo + "");
		params.put("format", "json");

		List items = DianpingApi.getBusinesses(
				"http://api.dianping.com/v1/business/find_businesses", params);
		if (items != null && items.size() > 0) {
			activity.thirdPageItems = items;
			activity.handler
					.sendEmptyMessage(23);
		} else {
			activity.handler
					.sendEmptyMessage(24);
		}
	}
}
