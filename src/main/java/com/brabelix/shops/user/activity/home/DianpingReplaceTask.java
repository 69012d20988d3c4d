/*
 * Requests one page of businesses in the activity's baseName category through
 * DianpingApi.getBusinesses, by city or around the current coordinates, for pull-to-refresh. A
 * non-empty result replaces activity.thirdPageItems and is reported as 25, which makes the handler
 * drop the old rows; null or empty is reported as 32.
 */
package com.brabelix.shops.user.activity.home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.util.DianpingApi;

class DianpingReplaceTask implements Runnable {

	final HomeCategoryActivity activity;

	DianpingReplaceTask(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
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
			// The list is assigned, not appended to; on 25 the handler copies it into
			// firstPageItems and then clears it.
			activity.thirdPageItems = items;
			activity.handler
					.sendEmptyMessage(25);
		} else {
			activity.handler
					.sendEmptyMessage(32);
		}
	}
}
