/*
 * Stand-in for the Tencent location SDK's manager (obfuscated name a_2): reports the device's
 * location from Android's LocationManager, with its address parts from Android's Geocoder, to the
 * registered callback.
 */
package com.tencent.tencentmap.lbssdk;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

public class a_2 {

	private static final a_2 INSTANCE = new a_2();
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	private Context context;
	private Geocoder geocoder;
	private LocationManager manager;
	private Listener listener;
	private long interval = 1000L;

	public static a_2 a() {
		return INSTANCE;
	}

	/** Starts location updates to the callback: 0 on success, -1 without a location service. */
	public synchronized int a(Context ctx, TencentMapLBSApiListener callback) {
		b();
		geocoder(ctx);
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return -1;
		}
		listener = new Listener(callback);
		Location last = null;
		try {
			for (String provider : PROVIDERS) {
				manager.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper());
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (last == null || known.getTime() > last.getTime())) {
					last = known;
				}
			}
		} catch (RuntimeException e) {
			callback.onStatusUpdate(-1);
			return -1;
		}
		if (last != null) {
			listener.onLocationChanged(last);
		}
		return 0;
	}

	/** The Geocoder that gives the address parts, for this application. */
	public synchronized Geocoder geocoder(Context ctx) {
		if (geocoder == null || context != ctx.getApplicationContext()) {
			context = ctx.getApplicationContext();
			geocoder = new Geocoder(context);
		}
		return geocoder;
	}

	/** Sets the update interval in milliseconds for the next start. */
	public void a(long millis) {
		interval = millis;
	}

	/** Stops the updates. */
	public synchronized void b() {
		if (manager != null && listener != null) {
			manager.removeUpdates(listener);
		}
		listener = null;
	}

	private class Listener implements LocationListener {
		final TencentMapLBSApiListener callback;

		Listener(TencentMapLBSApiListener callback) {
			this.callback = callback;
		}

		@Override
		public void onLocationChanged(Location location) {
			d result = new d();
			result.Latitude = result.c = location.getLatitude();
			result.Longitude = result.b = location.getLongitude();
			result.LocationType = result.u = 0;
			try {
				List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (list != null && !list.isEmpty()) {
					Address address = list.get(0);
					result.Province = result.k = address.getAdminArea();
					result.City = result.l = address.getLocality();
					result.District = result.m = address.getSubLocality();
					result.Town = result.n = address.getSubAdminArea();
					result.Street = result.q = address.getThoroughfare();
					result.StreetNo = address.getSubThoroughfare();
					result.LocationType = result.u = 3;
				}
			} catch (Exception e) {
				// no address for this fix
			}
			callback.onLocationUpdate(result);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	}
}
