/*
 * Handler task that sends a single center-changed notification from its map view.
 */
package com.brabelix.shops.user.map;

class MapRefreshTask implements Runnable {
	final MyMapView mapView;

	MapRefreshTask(MyMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void run() {
		// Drops any further queued copies of this task so that posting it several times yields one
		// notification.
		this.mapView.handler.removeCallbacks(this);
		this.mapView.notifyCenterChanged();
	}
}
