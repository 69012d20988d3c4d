/*
 * Map screen that shows shops from the application's cached POI list plus a marker for the user's
 * position. If the application already has a location, onCreate puts the marker at that point and
 * passes the point and zoom level 15 to the map controller. Otherwise it starts a location request
 * with a LocationCallback. A single MapStateListener receives both zoom and pan events,
 * result-list taps go to SearchResultClickListener, and onDestroy handles the marker overlay and
 * the location request before calling super.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.AddressAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.map.MyMapView;

import java.util.ArrayList;
import java.util.List;

public class MapSOSOActivity extends MapActivity {
	TextView popupTitle;
	TextView popupSubtitle;
	MyMapView mapView; 
	com.tencent.tencentmap.mapsdk.map.f mapController;
	/**
	 * Non-null only after startLocationRequest has run; onDestroy checks it to decide whether
	 * location updates need ending.
	 */
	private LocationCallback locationListener;
	private ImageView locateButton;
	private TextView searchButton;
	Handler handler;
	GeoPoint currentPoint;
	ListView resultList;
	AddressAdapter poiAdapter;
	Dialog progressDialog; 	
	View popupView = null;

	private MapStateListener mapListener;
	MyApplication app = null; 
	LocationOverlay lMapOverlay = null;
	int firstMarkerIndex = 0;
	/**
	 * Intrinsic height in pixels of the signal icon, measured in onCreate.
	 */
	int markerHeight = 0;
	private List cachedPois = new ArrayList();
	boolean hasLocation = false;
	/**
	 * Zoom level passed to the map controller when a location is already known.
	 */
	int zoomLevel = 15;  
	com.tencent.tencentmap.mapsdk.b.a_2 mapDelegate = null;
	com.tencent.tencentmap.mapsdk.b.c mapInfo = null;

	Runnable refreshRunnable = new SearchTask(this);

	MapClickListener poiCallback = new PopupOverlayListener(this);

	/**
	 * Needs mapView to be bound first; the null check skips the wiring if the view was not found.
	 */
	private void initMapListeners() {
		mapListener = new MapStateListener(this);

		if (mapView != null) {
			mapView.setZoomListener(mapListener);
			mapView.setPanListener(mapListener);
		}
	}

	/**
	 * Creates the callback and registers it, logging the registration result at error level under
	 * the tag REQLOC5. locationListener stays set so that onDestroy knows a request was made.
	 */
	public void startLocationRequest() {
		locationListener = new LocationCallback(this,1,3,1);
		Log.e("REQLOC5","res: " + com.tencent.tencentmap.lbssdk.a_2.a().a(getApplicationContext(), locationListener));

		com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapsoso_activity);

		app = (MyApplication)getApplication();
		mapDelegate = new com.tencent.tencentmap.mapsdk.b.a_2(this);

		// 
		// init ui
		//
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so it stays detached and the root's layout params from XML
		// are not applied.
		popupView = (View)inflater.inflate(R.layout.address_result_popup, null);
		popupTitle = (TextView) popupView.findViewById(R.id.popup_title);
		popupSubtitle = (TextView) popupView.findViewById(R.id.popup_subtitle);

		locateButton = (ImageView) findViewById(R.id.back_mapsoso_btn);
		mapView = (MyMapView)findViewById(R.id.mapView);
		searchButton = (TextView)findViewById(R.id.loaction);
		resultList = (ListView) findViewById(R.id.mapsoso_address_listview);
		// enable the built-in zoom control ui
		mapView.setBuiltInZoomControls(true);		
		mapController = mapView.getController();


		// init job processors
		handler = new ResultHandler(this);

		// init local data
		cachedPois = app.getPoiList();
		mapView.a(new NearShopOverlay(cachedPois, poiCallback));

		// get signal icon size
		Drawable drawable = getResources().getDrawable(R.drawable.signal);
		markerHeight = drawable.getIntrinsicHeight(); 
		// Bounds match the intrinsic size, so the icon draws at its natural size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// The assignment inside the argument stores the overlay in lMapOverlay before the next
		// line sets its icon.
		mapView.a(lMapOverlay = new LocationOverlay());
		// The cast requires R.drawable.signal to be a bitmap drawable; any other drawable type
		// throws ClassCastException here.
		lMapOverlay.icon = ((BitmapDrawable) drawable).getBitmap();

		// start app logic
		hasLocation = app.hasLocation();
		if (!hasLocation) {
			// start locating
			startLocationRequest();
		} else {
			// locate to the current position

			currentPoint = new GeoPoint((int)(app.getLatitude() * 1E6),
					(int)(app.getLongitude() * 1E6));
			lMapOverlay.point = currentPoint;
			mapController.b(currentPoint);
			mapController.a(zoomLevel);
		}

		// set click listener
		searchButton.setOnClickListener(new LocateClickListener(this));
		locateButton.setOnClickListener(new ConfirmClickListener(this));
		initMapListeners();
		resultList.setOnItemClickListener(new SearchResultClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Skips the call when the overlay was never created.
		if (lMapOverlay != null) {
			mapView.b(lMapOverlay);
		}
		// Stops the location updates that startLocationRequest asked for
		if (locationListener != null) {
			com.tencent.tencentmap.lbssdk.a_2.a().b();
		}
		super.onDestroy();
	}
}
