/*
 * Callback for a map view's zoom level changing, given the old and new levels.
 */
package com.brabelix.shops.user.map;

import com.tencent.tencentmap.mapsdk.map.MapView;

public interface MapZoomListener {
	void onZoomChanged(MapView mapView, int oldZoom, int newZoom);
}
