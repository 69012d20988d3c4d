/*
 * Drives the info popup on the route map: tapping an overlay item fills the shared infoView's
 * title and subtitle from that item and adds or moves it on the map, while tapping the map
 * anywhere else removes it again.
 */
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
		if (activity.mapView.indexOfChild(activity.infoView) >= 0) 
		  activity.mapView.removeView(activity.infoView);					
	}

	@Override
	public void onOverlayTap(OverlayItem item) {
		if (activity.infoView == null|| item == null)
			return;
		MapView.LayoutParams params = new MapView.LayoutParams(-2, -2, item.e(),0, -activity.markerHeight, 81);
		activity.infoTitleView.setText(item.c());
		activity.infoSubtitleView.setText(item.d());
		// indexOfChild gives -1 while the popup is not attached, so the first tap adds it and
		// later taps only update its layout, never adding the same child twice.
		if (activity.mapView.indexOfChild(activity.infoView) == -1)
			activity.mapView.addView(activity.infoView, params);
		else
			activity.mapView.updateViewLayout(activity.infoView, params);
	}
}
