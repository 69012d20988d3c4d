/*
 * Stand-in for the Tencent location SDK: the location callback that a_2 reports to.
 */
package com.tencent.tencentmap.lbssdk;

public abstract class TencentMapLBSApiListener {

	public TencentMapLBSApiListener(int reqGeoType, int reqLevel, int reqDelay) {
	}

	public abstract void onStatusUpdate(int status);

	public abstract void onLocationUpdate(TencentMapLBSApiResult result);
}
