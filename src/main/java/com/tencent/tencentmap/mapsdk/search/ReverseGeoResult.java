/*
 * Pairs Poi objects (pois) with Place objects (places) from one query.
 */
package com.tencent.tencentmap.mapsdk.search;

import java.util.List;

/**
 * 反向地址解析的结果类。
 */
public class ReverseGeoResult{
	public List pois = null;
	public List places = null;
}
