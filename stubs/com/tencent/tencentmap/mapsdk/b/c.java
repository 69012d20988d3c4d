/*
 * Stand-in for the Tencent map SDK's search: the answer of a search round a point (obfuscated
 * name c), a its list of places (b).
 */
package com.tencent.tencentmap.mapsdk.b;

import java.util.ArrayList;
import java.util.List;

public class c {
	public List a = new ArrayList();
}
