/*
 * Locate button handler: refreshes the activity's located flag from the application, asks for a
 * new fix when there is none, and otherwise shows the user's position and moves the map to it.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

class LocateClickListener implements View.OnClickListener {
	final ShopRouteMapActivity activity;

	public LocateClickListener(ShopRouteMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 判断是否获取到位置信息，否则重新请求定位
		activity.located = activity.app.isLocated();
		if (!activity.located) {
			activity.requestLocation();
		} else {
			activity.showMyLocation();
			// Degrees are scaled to millionths and truncated by the int cast; e.g. latitude 39.9
			// becomes 39900000.
			GeoPoint point = new GeoPoint((int)(activity.app.getLatitude() * 1E6),(int) (activity.app.getLongitude() * 1E6));
			activity.mapController.b(point);
			activity.mapController.a(18);
		}
	}

}
