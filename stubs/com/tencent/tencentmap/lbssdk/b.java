/*
 * Stand-in for the Tencent location SDK: the callback under its obfuscated names, a(int) for the
 * status and a(d) for a location.
 */
package com.tencent.tencentmap.lbssdk;

public abstract class b extends TencentMapLBSApiListener {

	public b(int reqGeoType, int reqLevel, int reqDelay) {
		super(reqGeoType, reqLevel, reqDelay);
	}

	public abstract void a(int status);

	public abstract void a(d result);

	@Override
	public final void onStatusUpdate(int status) {
		a(status);
	}

	@Override
	public final void onLocationUpdate(TencentMapLBSApiResult result) {
		a((d) result);
	}
}
