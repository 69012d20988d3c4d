/*
 * Stand-in for the Tencent map SDK's search: one place (obfuscated name b) with c its name, d its
 * address and h its point.
 */
package com.tencent.tencentmap.mapsdk.b;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

public class b {
	public String c;
	public String d;
	public GeoPoint h;
}
