/*
 * Stand-in for the Tencent map SDK's map key check, a licence check: it always refuses, so
 * whatever runs behind it (the SDK's place and address search) stops there.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;

public class AuthManager {

	public static AuthState authState = AuthState.NONE;

	public static void init(Context context) {
	}

	public static void initKey(Context context) {
	}

	public static void authenticate(LocationCallback callback) {
		authState = AuthState.FAIL;
	}
}
