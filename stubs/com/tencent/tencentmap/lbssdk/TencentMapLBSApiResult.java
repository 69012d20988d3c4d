/*
 * Stand-in for the Tencent location SDK (not served by any registry): a location result with its
 * address parts, filled from Android's LocationManager and Geocoder by a_2.
 */
package com.tencent.tencentmap.lbssdk;

public class TencentMapLBSApiResult {
	/** -1: no fix; 0: coordinates only; 3: coordinates with address */
	public int LocationType = -1;
	public double Latitude;
	public double Longitude;
	public String Province;
	public String City;
	public String District;
	public String Town;
	public String Village;
	public String Street;
	public String StreetNo;
}
