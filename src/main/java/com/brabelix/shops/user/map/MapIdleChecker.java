package com.brabelix.shops.user.map;

// Polls until the map has stopped moving, then posts the final change check
class MapIdleChecker implements Runnable {
	
	final MyMapView mapView;
	
	MapIdleChecker(MyMapView mapView){
		this.mapView = mapView;
	}	
	
	@Override
	public void run() {
		mapView.handler.removeCallbacks(this);
		if(mapView.isMapStable()){
			mapView.idleChecking = false;
			mapView.handler.post(new MapIdleRunnable(this));
		}else{
			mapView.handler.postDelayed(this, mapView.idleCheckDelay);
		}
	}
}
