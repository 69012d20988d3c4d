/*
 * Callback for a map view's center moving, given the view with the previous and the new center
 * points.
 */
package com.brabelix.shops.user.map;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;

public interface MapCenterListener {
	void onCenterChanged(MapView mapView, GeoPoint oldCenter,GeoPoint newCenter);
}
