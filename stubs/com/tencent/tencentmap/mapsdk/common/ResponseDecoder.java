/*
 * Stand-in for the Tencent map SDK: unpacks an answer body of its web service (plain bodies
 * here: handed back as they are).
 */
package com.tencent.tencentmap.mapsdk.common;

public class ResponseDecoder {

	public static byte[] decode(byte[] data) {
		return data;
	}
}
