/*
 * Stand-in for the Tencent map SDK: the base of the map screens, a plain Activity.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

public class MapActivity extends Activity {
}
