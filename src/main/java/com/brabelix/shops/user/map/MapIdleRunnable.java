/*
 * Runs once the map has gone idle: it cancels any pending zoom and center notifications and then
 * fires each one only if that value really changed.
 */
package com.brabelix.shops.user.map;

class MapIdleRunnable implements Runnable{

	final MapIdleChecker task;
	
	MapIdleRunnable(MapIdleChecker task){
		this.task = task;
	}
	
	@Override
	public void run() {
		// Cancelling the queued tasks first keeps a listener from being told about the same change
		// twice.
		task.mapView.handler.removeCallbacks(task.mapView.zoomChangeTask);
		task.mapView.handler.removeCallbacks(task.mapView.centerChangeTask);
		if (task.mapView.lastZoomLevel != task.mapView.getZoomLevel()) {
			task.mapView.notifyZoomChanged();
		}
		if (task.mapView.isCenterChanged()) {
			task.mapView.notifyCenterChanged();
		}
	}
}
