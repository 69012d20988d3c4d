/*
 * Handler for the locate button on MapSOSOActivity. If the application holds no location, it
 * starts a new location request. Otherwise it builds a GeoPoint from the stored coordinates,
 * passes it to mapController.b, and passes 15 to mapController.a.
 */
package com.brabelix.shops.user.activity.home;

import android.view.View;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

class LocateClickListener
	implements android.view.View.OnClickListener
{

	final MapSOSOActivity activity;

	LocateClickListener(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		activity.hasLocation = activity.app.isLocated();
		if(!activity.hasLocation)
		{
			activity.startLocationRequest();
		} else
		{
			// Degrees are scaled by 1e6 and truncated to int, e.g. latitude 31.2304567 becomes
			// 31230456.
			activity.currentPoint = new GeoPoint((int)(activity.app.getLatitude() * 1000000D), (int)(activity.app.getLongitude() * 1000000D));
			activity.mapController.b(activity.currentPoint);
			activity.mapController.a(15);
		}
	}
}
