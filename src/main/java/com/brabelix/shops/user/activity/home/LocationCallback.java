/*
 * Location callback for MapSOSOActivity. A result whose u is -1 is ignored. Otherwise it reads b
 * as longitude and c as latitude and stores both in the application, then marks the application
 * located. It sets lMapOverlay.point to the new GeoPoint and passes that point and the activity's
 * zoomLevel to mapController.
 */
package com.brabelix.shops.user.activity.home;

import android.util.Log;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

public class LocationCallback extends com.tencent.tencentmap.lbssdk.b
{

	final MapSOSOActivity activity;

	public LocationCallback(MapSOSOActivity activity1, int interval, int gpsmode, int netInterval)
	{
		super(interval, gpsmode, netInterval);
		activity = activity1;
	}

	@Override
	public void a(com.tencent.tencentmap.lbssdk.d locRes)
	{
		if(locRes.u == -1) {
			return;
		}
		Log.e("locRes.Info3", (new StringBuilder(String.valueOf(locRes.c))).append("--").toString());
		double longitude = locRes.b;
		double latitude = locRes.c;
		activity.app.setLongitude(longitude);
		activity.app.setLatitude(latitude);
		activity.app.setLocated(true);
		GeoPoint point = new GeoPoint((int)(latitude * 1000000D), (int)(longitude * 1000000D));
		activity.lMapOverlay.point = point;
		activity.mapController.b(point);
		activity.mapController.a(activity.zoomLevel);
	}

	@Override
	public void a(int state) {
		switch(state)
		{
		
		}
	}
}
