/*
 * Stand-in for the Tencent map SDK: a point in integer millionths of a degree, under its
 * obfuscated accessors (b() latitude, a() longitude) and its plain ones.
 */
package com.tencent.tencentmap.mapsdk.map;

public class GeoPoint {

	private int latE6;
	private int lngE6;

	public GeoPoint(int latE6, int lngE6) {
		this.latE6 = latE6;
		this.lngE6 = lngE6;
	}

	/** Longitude in millionths of a degree. */
	public int a() {
		return lngE6;
	}

	/** Latitude in millionths of a degree. */
	public int b() {
		return latE6;
	}

	public void a(int lngE6) {
		this.lngE6 = lngE6;
	}

	public void b(int latE6) {
		this.latE6 = latE6;
	}

	public int getLatitudeE6() {
		return latE6;
	}

	public int getLongitudeE6() {
		return lngE6;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GeoPoint && ((GeoPoint) o).latE6 == latE6 && ((GeoPoint) o).lngE6 == lngE6;
	}

	@Override
	public int hashCode() {
		return latE6 * 31 + lngE6;
	}

	@Override
	public String toString() {
		return latE6 + "," + lngE6;
	}
}
