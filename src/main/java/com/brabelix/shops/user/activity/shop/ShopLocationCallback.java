/*
 * Receives location callbacks for ShopRouteMapActivity. When locRes.u is not -1, it stores
 * locRes.c as latitude and locRes.b as longitude in the app and marks the app as located. It then
 * shows the user's position and passes a GeoPoint for it to mapController.
 */
package com.brabelix.shops.user.activity.shop;

import android.util.Log;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

public class ShopLocationCallback extends com.tencent.tencentmap.lbssdk.b {

	final ShopRouteMapActivity activity;
	public ShopLocationCallback(ShopRouteMapActivity activity,
			int minTimeInterval, int minDistance, int requestType) {
		super(minTimeInterval, minDistance, requestType);
		this.activity = activity;
	}

	@Override
	public void a(int locMask) {
		// Every mask value falls to the default branch and returns, so this callback has no
		// effect.
		switch (locMask) {
		default:
			return;
		}
	}

	@Override
	public void a(com.tencent.tencentmap.lbssdk.d locRes) {
		if (locRes.u != -1) {
			Log.e("locRes.Info3", locRes.c + "--");
			double lat = locRes.c;
			double lon = locRes.b;
			activity.app.setLongitude(lon);
			activity.app.setLatitude(lat);
			activity.app.setLocated(true);
			activity.showMyLocation();
			// Degrees are multiplied by 1E6 and truncated to int; for example, latitude 30.5
			// becomes 30500000.
			GeoPoint pt = new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
			activity.mapController.b(pt);
			activity.mapController.a(15);
		}
	}

}
