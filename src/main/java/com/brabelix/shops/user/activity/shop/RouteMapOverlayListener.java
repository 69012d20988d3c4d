package com.brabelix.shops.user.activity.shop;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;

class RouteMapOverlayListener implements OverlayTapListener {
	final ShopRouteMapActivity activity;

	public RouteMapOverlayListener(ShopRouteMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onMapTap(GeoPoint point) {
		// 点击地图时移除弹出信息
		if (activity.mapView.indexOfChild(activity.popView) >= 0) 
		  activity.mapView.removeView(activity.popView);					
	}

	@Override
	public void onOverlayTap(OverlayItem item) {
		if (activity.popView == null|| item == null)
			return;
		MapView.LayoutParams params = new MapView.LayoutParams(-2, -2, item.e(),activity.popOffsetX, -activity.popOffsetY, 81);
		activity.titleText.setText(item.c());
		activity.snippetText.setText(item.d());
		if (activity.mapView.indexOfChild(activity.popView) == -1)
			activity.mapView.addView(activity.popView, params);
		else
			activity.mapView.updateViewLayout(activity.popView, params);
	}
}
