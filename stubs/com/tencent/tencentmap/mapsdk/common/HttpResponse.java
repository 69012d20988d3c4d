/*
 * Stand-in for the Tencent map SDK: the body and charset of an answer of its web service.
 */
package com.tencent.tencentmap.mapsdk.common;

public class HttpResponse {
	public byte[] data;
	public String charset;
}
