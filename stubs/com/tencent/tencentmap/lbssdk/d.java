/*
 * Stand-in for the Tencent location SDK: the same result under the obfuscated field names that
 * part of the code reads (u type, c latitude, b longitude, k province, l city, m district,
 * n town, q street).
 */
package com.tencent.tencentmap.lbssdk;

public class d extends TencentMapLBSApiResult {
	public int u = -1;
	public double b;
	public double c;
	public String k;
	public String l;
	public String m;
	public String n;
	public String q;
}
