/*
 * Stand-in for the Tencent map SDK: the states of the map key check.
 */
package com.tencent.tencentmap.mapsdk.map;

public enum AuthState {
	NONE, SUCCESS, FAIL
}
