/*
 * Asks the external business search for up to 10 businesses within a radius of 3000 around the
 * activity's latitude and longitude, on page pageNo. A non-empty result replaces cachedItems and
 * sends 23, which the handler counts toward the first list fill; a null or empty result sends 24.
 */
package com.brabelix.shops.user.activity.home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.DianpingApi;

class DianpingFetchTask implements Runnable {
	
	final MapSOSOResultActivity mapActivity;
	
	DianpingFetchTask(MapSOSOResultActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	public void run() {
		Map<String, String> dazhongParameters = new HashMap<String, String>();
		dazhongParameters.put("latitude", "" + mapActivity.latitude);
		dazhongParameters.put("longitude", "" + mapActivity.longitude);
		dazhongParameters.put("offset_type", "0");
		dazhongParameters.put("radius", "3000");
		dazhongParameters.put("sort", "7");
		dazhongParameters.put("platform", "2");
		dazhongParameters.put("limit", "10");
		// pageNo is read when the task runs, so the caller sets it before starting the thread.
		dazhongParameters.put("page", "" + mapActivity.pageNo);
		dazhongParameters.put("format", "json");
		List<Shop> shops = DianpingApi.fetchShops("http://api.dianping.com/v1/business/find_businesses", dazhongParameters);
		if ((shops != null) && (shops.size() > 0)) {
			mapActivity.cachedItems = shops;
			mapActivity.handler.sendEmptyMessage(23);
		} else {
			mapActivity.handler.sendEmptyMessage(24);
		}
	}

}
