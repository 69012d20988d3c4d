/*
 * Stand-in for the Tencent map SDK: the callback type that the map key check takes (callers pass
 * null).
 */
package com.tencent.tencentmap.mapsdk.map;

public interface LocationCallback {
}
