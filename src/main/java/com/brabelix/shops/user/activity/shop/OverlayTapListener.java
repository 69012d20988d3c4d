package com.brabelix.shops.user.activity.shop;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;

/**
 * 概述：自定义覆盖物和地图点击事件接口
 * 
 */

interface OverlayTapListener {
	// 点击地图
	void onMapTap(final GeoPoint point);

	// 点击点标记
	void onOverlayTap(final OverlayItem item);
}
