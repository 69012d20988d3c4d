package com.brabelix.shops.user.map;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * A map view that tells its listeners when a pan or a zoom has ended: after each touch it polls
 * (MapIdleChecker) until the map stops moving, then reports the zoom and centre changes
 * (MapIdleRunnable). Changes made without a touch are reported through zoomChangeTask and
 * centerChangeTask once drawn.
 */
public class MyMapView extends MapView {

	Handler handler = new Handler();
	Runnable zoomChangeTask = new MapUpdateTask(this);
	Runnable centerChangeTask = new MapRefreshTask(this);
	long idleCheckDelay = 300;
	boolean idleChecking = false;
	int lastZoomLevel;
	private GeoPoint lastCenter;
	private GeoPoint polledCenter;
	private int polledZoom;
	private MapZoomListener zoomListener;
	private MapCenterListener panListener;

	public MyMapView(Context context) {
		super(context);
		lastZoomLevel = getZoomLevel();
	}

	public MyMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lastZoomLevel = getZoomLevel();
	}

	public void setZoomListener(MapZoomListener listener) {
		zoomListener = listener;
	}

	public void setPanListener(MapCenterListener listener) {
		panListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getActionMasked();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !idleChecking) {
			idleChecking = true;
			handler.postDelayed(new MapIdleChecker(this), idleCheckDelay);
		}
		return handled;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (!idleChecking) {
			if (getZoomLevel() != lastZoomLevel) {
				handler.removeCallbacks(zoomChangeTask);
				handler.postDelayed(zoomChangeTask, idleCheckDelay);
			}
			if (isCenterChanged()) {
				handler.removeCallbacks(centerChangeTask);
				handler.postDelayed(centerChangeTask, idleCheckDelay);
			}
		}
	}

	/** True when the centre and zoom are the same as at the previous poll. */
	boolean isMapStable() {
		GeoPoint center = getMapCenter();
		boolean stable = center.equals(polledCenter) && getZoomLevel() == polledZoom;
		polledCenter = center;
		polledZoom = getZoomLevel();
		return stable;
	}

	boolean isCenterChanged() {
		return !getMapCenter().equals(lastCenter);
	}

	void notifyZoomChanged() {
		int oldZoom = lastZoomLevel;
		lastZoomLevel = getZoomLevel();
		if (zoomListener != null) {
			zoomListener.onZoomChanged(this, oldZoom, lastZoomLevel);
		}
	}

	void notifyCenterChanged() {
		GeoPoint oldCenter = lastCenter;
		lastCenter = getMapCenter();
		if (panListener != null) {
			panListener.onCenterChanged(this, oldCenter, lastCenter);
		}
	}
}
