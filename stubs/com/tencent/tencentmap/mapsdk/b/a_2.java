/*
 * Stand-in for the Tencent map SDK's place search round a point (obfuscated name a_2). The search
 * goes through the map key check (AuthManager), which the stand-in always refuses, so it stops
 * there with an exception, as the SDK does when the key is refused.
 */
package com.tencent.tencentmap.mapsdk.b;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.map.AuthManager;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;

public class a_2 {

	public a_2(Context context) {
		AuthManager.init(context);
		AuthManager.initKey(context);
	}

	public c a(GeoPoint point) throws Exception {
		AuthManager.authenticate(null);
		throw new Exception("map key refused");
	}
}
