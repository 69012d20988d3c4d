/*
 * Stand-in for the Tencent map SDK: an overlay (obfuscated name n) that the map view draws over
 * itself with a(Canvas, MapView).
 */
package com.tencent.tencentmap.mapsdk.map;

import android.graphics.Canvas;

public class n {

	public void a(Canvas canvas, MapView mapView) {
	}
}
