/*
 * Public entry point: the constructor sets up authentication with the context, and each query is
 * handed to the instance's ReverseGeoFetcher.
 */
package com.tencent.tencentmap.mapsdk.search;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.map.AuthManager;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;

import org.json.JSONException;

/**
 * 反向地址解析器。输入经纬度，输出地址信息。
 * 
 */
public class ReverseGeocoder {
	private ReverseGeoFetcher fetcher = null;

	/**
	 * 构造器
	 * @param context
	 *            应用程序的上下文环境。
	 */
	public ReverseGeocoder(Context context) {
		// The field is always null at this point, so every instance creates its own fetcher.
		if (fetcher == null) {
			fetcher = new ReverseGeoFetcher();
		}
		// Authentication is set up here so that decodeResponse can authenticate lazily on the
		// first query.
		AuthManager.init(context);
		AuthManager.initKey(context);
	}

	/**
	 * 查询指定经纬度的地址信息。
	 * @param point
	 *            GeoPoint，经纬度。
	 * @return ReverseGeoResult 反向地址解析的结果，搜索失败或没有结果，返回null。
	 * @throws JSONException
	 *             当json解析异常，抛出此异常。
	 */
	public ReverseGeoResult reverseGeocode(GeoPoint point) throws JSONException {
		return fetcher.reverseGeocode(point);
	}
}
