/*
 * Stand-in for the Tencent map SDK: the map controller (obfuscated name f). b(GeoPoint) sets the
 * centre, a(GeoPoint) moves to a point (no animation here), a(int) sets the zoom level.
 */
package com.tencent.tencentmap.mapsdk.map;

public class f {

	private final MapView mapView;

	f(MapView mapView) {
		this.mapView = mapView;
	}

	public void b(GeoPoint point) {
		mapView.setCenter(point);
	}

	public void a(GeoPoint point) {
		mapView.setCenter(point);
	}

	public void a(int zoom) {
		mapView.setZoom(zoom);
	}
}
