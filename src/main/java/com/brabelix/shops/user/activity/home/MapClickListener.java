/*
 * Callback pair for a tap on a map overlay item and a tap on the map itself, implemented here by
 * PopupOverlayListener.
 */
package com.brabelix.shops.user.activity.home;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;

interface MapClickListener
{

	public abstract void onOverlayItemClick(OverlayItem overlayitem);

	public abstract void onMapClick(GeoPoint geopoint);
}
