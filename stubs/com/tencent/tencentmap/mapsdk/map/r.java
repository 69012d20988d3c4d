/*
 * Stand-in for the Tencent map SDK: the projection (obfuscated name r) between points and the
 * view's pixels, on a plain equirectangular grid of 256 * 2^zoom pixels round the globe.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.graphics.Point;

public class r {

	private final MapView mapView;

	r(MapView mapView) {
		this.mapView = mapView;
	}

	/** Pixels per degree at the current zoom. */
	double scale() {
		return 256.0 * Math.pow(2, mapView.getZoomLevel()) / 360.0;
	}

	/** The pixel of a point, in the given Point or a new one. */
	public Point a(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		GeoPoint center = mapView.getMapCenter();
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (point.a() - center.a()) / 1E6 * scale());
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (point.b() - center.b()) / 1E6 * scale());
		return out;
	}

	/** The point at a pixel. */
	GeoPoint fromPixels(float x, float y) {
		GeoPoint center = mapView.getMapCenter();
		return new GeoPoint((int) Math.round(center.b() + (mapView.getHeight() / 2.0 - y) / scale() * 1E6),
				(int) Math.round(center.a() + (x - mapView.getWidth() / 2.0) / scale() * 1E6));
	}

	/** A distance in metres as pixels. */
	public float a(float metres) {
		return (float) (metres / 111320.0 * scale());
	}
}
