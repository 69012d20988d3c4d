/*
 * Shows MapSOSOActivity's popupView for a tapped overlay item, filling the popup's title and
 * subtitle from the item's c() and d(). Any tap on the map removes it again. The popup is added as
 * a mapView child only when it is not one already; otherwise only its layout is updated, since
 * adding a view that already has a parent throws. A null popupView or item makes the item tap do
 * nothing.
 */
package com.brabelix.shops.user.activity.home;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView.LayoutParams;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;

class PopupOverlayListener
	implements MapClickListener
{

	final MapSOSOActivity activity;

	PopupOverlayListener(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void onOverlayItemClick(OverlayItem overlayitem)
	{
		if(activity.popupView == null || overlayitem == null)
			return;
		// The vertical offset is minus markerHeight, so the popup is raised by the marker's height
		// relative to the item's point.
		LayoutParams layoutparams = new LayoutParams(-2, -2, overlayitem.e(), activity.firstMarkerIndex, -activity.markerHeight, 81);
		activity.popupTitle.setText(overlayitem.c());
		activity.popupSubtitle.setText(overlayitem.d());
		if(activity.mapView.indexOfChild(activity.popupView) == -1)
			activity.mapView.addView(activity.popupView, layoutparams);
		else
			activity.mapView.updateViewLayout(activity.popupView, layoutparams);
	}

	@Override
	public void onMapClick(GeoPoint geopoint)
	{
		if(activity.mapView.indexOfChild(activity.popupView) >= 0)
			activity.mapView.removeView(activity.popupView);
	}
}
