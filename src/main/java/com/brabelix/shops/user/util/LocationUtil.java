/*
 * Computes great-circle distance in metres with the haversine formula on a sphere of radius
 * 6378137 m, taking longitude before latitude.
 */
package com.brabelix.shops.user.util;

/**
 * 两个经纬度之间的距离（米）
 */
public final class LocationUtil {

	private static final double EARTH_RADIUS = 6378137.0;

	private LocationUtil() {
	}

	/**
	 * 参数依次为：经度1, 纬度1, 经度2, 纬度2
	 */
	public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		// Rounds to four decimal places: 1234.567891 m becomes 1234.5679.
		return Math.round(s * EARTH_RADIUS * 10000) / 10000.0;
	}

	public static double distance(double lng1, double lat1, double lng2, double lat2) {
		return getDistance(lng1, lat1, lng2, lat2);
	}
}
