/*
 * Stand-in for the Tencent map SDK: a marked place on the map, under its obfuscated accessors
 * (c() title, d() snippet, e() point).
 */
package com.tencent.tencentmap.mapsdk.map;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public String c() {
		return title;
	}

	public String d() {
		return snippet;
	}

	public GeoPoint e() {
		return point;
	}
}
