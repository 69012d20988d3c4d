/*
 * Receives location callbacks for SearchFragment and writes each usable fix into the shared
 * application object. The int callback does nothing. An update whose field u is -1 is dropped.
 * Otherwise the application is marked located and given field c as latitude and field b as
 * longitude.
 */
package com.brabelix.shops.user.activity.main;

public class LocationCallback2 extends com.tencent.tencentmap.lbssdk.b{
	
	final SearchFragment mapActivity;

	public LocationCallback2(SearchFragment mapActivity, int interval,int localInterval,int locationSourceType) {
		super(interval,localInterval,locationSourceType);
		this.mapActivity = mapActivity;
	}
	
	@Override
	public void a(int errorCode) {
		// status changes are ignored
		switch (errorCode) {
			default:
				break;
		}
	}

	@Override
	public void a(com.tencent.tencentmap.lbssdk.d location) {
		if (location.u != -1) {
			double lat = location.c;
			double lng = location.b;
			mapActivity.app.setLocated(true);
			mapActivity.app.setLatitude(lat);
			mapActivity.app.setLongitude(lng);
			// only location types 3 and 4 are stored as the full location
			if (location.u==3||location.u==4) {
				mapActivity.app.setLocation(location);
			}
		}

	}

}
