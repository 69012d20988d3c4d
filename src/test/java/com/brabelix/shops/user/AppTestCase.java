package com.brabelix.shops.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.service.LoginService;
import com.brabelix.shops.user.util.view.PullListView;
import com.tencent.tencentmap.lbssdk.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Each test runs against a fresh stub server (seed data) that the app reaches through shops.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** The seed's location (its shops lie near it). */
	public static final double LATITUDE = 31.2304, LONGITUDE = 121.4737;

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty("shops.server", server.base());
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("shops.server");
	}

	protected static MyApplication app() {
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (background threads answer meanwhile). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Whether a pull list's footer shows its "查看更多" text again (and not the spinner of a load under way). */
	public static boolean showsMore(PullListView list) {
		ArrayList<View> views = new ArrayList<View>();
		list.getFooterView().findViewsWithText(views, "查看更多", View.FIND_VIEWS_WITH_TEXT);
		return !views.isEmpty();
	}

	/** Gives the device a location with its address, as a device would. */
	public static void locate(double latitude, double longitude, String city) {
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Address address = new Address(Locale.CHINA);
		address.setAdminArea("上海市");
		address.setLocality(city);
		address.setSubLocality("黄浦区");
		address.setThoroughfare("南京东路");
		address.setLatitude(latitude);
		address.setLongitude(longitude);
		shadowOf(a_2.a().geocoder(application)).setFromLocation(Collections.singletonList(address));
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(location);
	}

	/** Logs a seed user in through the app's own background login (LoginService). */
	protected static void login(String username, String encryptedPassword) {
		Intent intent = new Intent("com.brabelix.shops.service.standard.LOGINSERVICE")
				.putExtra("username", username).putExtra("password", encryptedPassword);
		Robolectric.buildService(LoginService.class, intent).create().startCommand(0, 1);
		await(() -> app().isLoggedIn());
	}
}
