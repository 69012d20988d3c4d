package com.brabelix.shops.user.activity.home;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.brabelix.shops.user.map.MapCenterListener;
import com.brabelix.shops.user.map.MapZoomListener;

class MapStateListener
	implements MapCenterListener, MapZoomListener
{

	final MapSOSOActivity activity;

	MapStateListener(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void onCenterChanged(MapView view, GeoPoint geopoint, GeoPoint geopoint1)
	{
		// Each center change recentres on the new centre, reapplies zoomLevel and starts a new
		// loading dialog and reload thread.
		double latitude = (double)geopoint1.b() / 1000000D;
		double longitude = (double)geopoint1.a() / 1000000D;
		activity.currentPoint = new GeoPoint((int)(latitude * 1000000D), (int)(longitude * 1000000D));
		activity.mapController.b(activity.currentPoint);
		activity.mapController.a(activity.zoomLevel);
		activity.progressDialog = (new LoadingDialogHelper(activity)).createLoadingDialog(activity, "");
		activity.progressDialog.show();
		(new Thread(activity.refreshRunnable)).start();
	}

	@Override
	public void onZoomChanged(MapView view, int oldZoom, int newZoom)
	{
		// Stores the new zoom; center changes and location callbacks reapply this value.
		activity.zoomLevel = newZoom;
	}
}
