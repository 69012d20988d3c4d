/*
 * Stand-in for the Tencent map SDK: turns projected (spherical Mercator, metres) coordinates of
 * its web service into degrees.
 */
package com.tencent.tencentmap.mapsdk.common;

public class CoordinateConverter {

	private static final double HALF = 20037508.34;

	public static double convertX(int x) {
		return x;
	}

	public static double convertY(int y) {
		return y;
	}

	public static double toLongitude(double x) {
		return x / HALF * 180.0;
	}

	public static double toLatitude(double y) {
		return Math.toDegrees(2 * Math.atan(Math.exp(y / HALF * Math.PI)) - Math.PI / 2);
	}
}
