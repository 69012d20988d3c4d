/*
 * Tests of the map search screen built on the Tencent map SDK classes. open sets the screen up and
 * lays out the map at 480 by 400 with the result list below it. drag sends a down, two moves and
 * an up to the map, then advances the looper 2 s. The tests check the map centre, zoom and the
 * user's marker overlay after panning, zooming, recentring and locating. One checks that
 * destroying the screen before a fix stops location updates.
 */
package com.brabelix.shops.user.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.map.MyMapView;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class MapSOSOActivityTest extends AppTestCase {

	/**
	 * GeoPoint takes micro-degrees: the seed coordinates times 1E6, truncated to int.
	 */
	private static final GeoPoint USER = new GeoPoint((int) (LATITUDE * 1E6), (int) (LONGITUDE * 1E6));

	private static MapSOSOActivity open(Intent intent) {
		ActivityController<MapSOSOActivity> controller = Robolectric.buildActivity(MapSOSOActivity.class, intent).setup();
		controller.get().mapView.layout(0, 0, 480, 400);
		controller.get().resultList.layout(0, 400, 480, 800);
		return controller.get();
	}

	/** Drags the map by dx, dy pixels, then lets it settle. */
	private static void drag(MyMapView map, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200 + dx / 2, 200 + dy / 2, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200 + dx, 200 + dy, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
		// Two seconds of looper time runs delayed work the map or screen posts after the gesture
		// ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void panningSearchesRoundTheNewCentreAndTheLocateButtonRecentres() {
		MapSOSOActivity activity = open(HomeShopListsTest.fromApp(MapSOSOActivity.class, R.id.home_fragment_top_cate3));
		assertEquals(USER, activity.mapView.getMapCenter());
		// Opened from the home tab, the map centres on the seed location at zoom 15.
		assertEquals(15, activity.mapView.getZoomLevel());
		// the user's place is marked on the map
		assertTrue(activity.mapView.getOverlays().contains(activity.lMapOverlay));
		assertEquals(USER, activity.lMapOverlay.point);

		drag(activity.mapView, -100, 0);
		// A 100-pixel drag to the left must move the centre, and the screen keeps the new centre
		// as currentPoint.
		GeoPoint moved = activity.mapView.getMapCenter();
		assertTrue(moved.a() > USER.a());
		assertEquals(moved, activity.currentPoint);
		// the place search goes through the map key check, which refuses: the list shows empty
		await(() -> activity.resultList.getAdapter() != null && !activity.progressDialog.isShowing());
		assertEquals(0, activity.resultList.getAdapter().getCount());

		activity.findViewById(R.id.loaction).performClick();
		// The locate button recentres on the stored location, not the dragged one.
		assertEquals(USER, activity.mapView.getMapCenter());
	}

	@Test
	public void aPanAfterAZoomKeepsTheNewZoom() {
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
		MapSOSOActivity activity = open(null);
		activity.mapController.a(17);
		// The pan after the zoom change must keep 17 in both the screen's zoomLevel field and the
		// map.
		drag(activity.mapView, 0, 80);
		assertEquals(17, activity.zoomLevel);
		assertEquals(17, activity.mapView.getZoomLevel());
	}

	@Test
	public void withoutALocationTheMapAsksTheDeviceAndCentresOnIt() {
		locate(31.2400, 121.4900, "上海市");
		// The app is not located, so the screen takes the device fix at 31.24, 121.49 that locate
		// provides; as micro-degrees that is 31240000, 121490000.
		MapSOSOActivity activity = open(null);
		await(() -> app().isLocated());
		assertEquals(31.2400, app().getLatitude(), 1e-9);
		assertEquals(121.4900, app().getLongitude(), 1e-9);
		assertEquals(new GeoPoint(31240000, 121490000), activity.mapView.getMapCenter());
		assertEquals(new GeoPoint(31240000, 121490000), activity.lMapOverlay.point);
		// markerHeight is only checked to be set to something other than 0.
		assertNotEquals(0, activity.markerHeight);
	}

	@Test
	public void closingTheMapBeforeAFixStopsItsLocationUpdates() {
		// The granted permission lets the screen register for updates, and after destroy the fix
		// that locate delivers must not reach the app.
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Robolectric.buildActivity(MapSOSOActivity.class).setup().destroy();
		locate(LATITUDE, LONGITUDE, "上海市");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app().isLocated());
	}

	@Test
	public void theBackButtonCloses() {
		// open(null) builds the screen with no intent.
		MapSOSOActivity activity = open(null);
		activity.findViewById(R.id.back_mapsoso_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
