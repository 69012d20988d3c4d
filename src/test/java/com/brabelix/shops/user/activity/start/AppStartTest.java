/*
 * Tests the splash activity under Robolectric. It checks the day or night background picked from
 * the clock, the timed hand-off to the main screen and its tab bar, and the background re-login
 * started when an account is saved in the "user" preferences. It also checks how a location fix is
 * stored and, once someone is logged in, uploaded. Each test builds AppStart fresh, and openApp
 * advances the main looper so the delayed redirect fires.
 */
package com.brabelix.shops.user.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainController;
import com.brabelix.shops.user.baidu.push.MyPushMessageReceiver;
import com.brabelix.shops.user.service.LoginService;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestCase {

	/**
	 * The saved password value the background login sends; the server accepts it for user 1, while
	 * the value "wrong" in wrongSavedPasswordLogsOut is refused.
	 */
	private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

	/** Opens the app as the launcher does and lets the 2 s redirect run. */
	private MainActivity openApp() {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// Advancing the paused main looper by 2000 ms runs the delayed redirect; with less time
		// the activity would not yet be finishing and the next started activity would not be
		// recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(start.isFinishing());
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The main screen is built from the captured intent, so whatever AppStart put on that
		// intent reaches it.
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void splashByHourThenMainScreenWithFiveTabs() {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		ViewGroup content = (ViewGroup) start.findViewById(android.R.id.content);
		// Hours 8 to 18 pick the day image and every other hour picks the night one; at 07:30 the
		// hour is 7 and night is expected, and at 19:00 night is expected again.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int expected = hour > 7 && hour < 19 ? R.drawable.start_b_day : R.drawable.start_b_night;
		// The content frame's first child is the splash root, and getCreatedFromResId reports
		// which drawable resource its background was made from.
		assertEquals(expected, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());

		MainActivity main = openApp();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MainController);
		TextView home = (TextView) main.findViewById(R.id.bar_text0);
		TextView category = (TextView) main.findViewById(R.id.bar_text2);
		// Tab 0 starts selected in white, and tab 2 shows the grey idle colour until it is
		// clicked.
		assertEquals(Color.WHITE, home.getCurrentTextColor());
		assertEquals(Color.parseColor("#82858b"), category.getCurrentTextColor());

		main.findViewById(R.id.bar_layout2).performClick();
		// Runs the work the click posted to the main looper, so the colours already show the
		// switch when they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.WHITE, category.getCurrentTextColor());
		assertEquals(Color.parseColor("#82858b"), home.getCurrentTextColor());
	}

	@Test
	public void savedAccountLogsInAgainInTheBackground() throws Exception {
		locate(LATITUDE, LONGITUDE, "上海市");
		// The push service bound before the login: its ids wait for the user.
		new MyPushMessageReceiver().onBind(app(), 0, "app", "push-user-7", "channel-9", "req");
		// commit writes synchronously, so the account is already in the preferences when AppStart
		// reads it during setup.
		app().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("username", "13800000001").putString("password", PASSWORD).commit();
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// With a saved account, AppStart starts the login service with this action instead of
		// logging in itself; Robolectric only records the start, so the test runs the service by
		// hand next.
		Intent login = shadowOf(start).getNextStartedService();
		assertEquals("com.brabelix.shops.service.standard.LOGINSERVICE", login.getAction());
		Robolectric.buildService(LoginService.class, login).create().startCommand(0, 1);
		// The login, the location upload and the push-id upload each finish asynchronously, so the
		// test polls until all three flags are set.
		await(() -> app().isLoggedIn() && app().isLocationSent() && app().isPushInfoSent());
		assertEquals(1, app().getCurrentUser().getId());
		// location_x on the server holds the latitude as its String.valueOf text.
		assertEquals(String.valueOf(LATITUDE), server.store.find("users", "user_id", 1).getString("location_x"));
		assertEquals("push-user-7", server.store.find("users", "user_id", 1).getString("push_id"));
	}

	@Test
	public void wrongSavedPasswordLogsOut() {
		app().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("username", "13800000001").putString("password", "wrong").commit();
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		Robolectric.buildService(LoginService.class, shadowOf(start).getNextStartedService()).create().startCommand(0, 1);
		// A refused saved login removes the stored username, so the test polls until it reads as
		// null.
		await(() -> app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("username", null) == null);
		assertFalse(app().isLoggedIn());
	}

	@Test
	public void noSavedAccountStartsNoLogin() {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// With no saved username, no service is started and the next started service is null.
		assertNull(shadowOf(start).getNextStartedService());
	}

	@Test
	public void locationIsStoredAndUploadedForALoggedInUser() throws Exception {
		login("13800000001", PASSWORD);
		locate(LATITUDE, LONGITUDE, "上海市");
		// Setup alone is enough, because the fix given by locate is handled while the activity
		// starts.
		Robolectric.buildActivity(AppStart.class).setup();
		await(() -> app().isLocationUpdated());
		assertTrue(app().isLocated());
		assertEquals(LATITUDE, app().getLatitude(), 1e-9);
		assertEquals(LONGITUDE, app().getLongitude(), 1e-9);
		assertEquals(String.valueOf(LONGITUDE), server.store.find("users", "user_id", 1).getString("location_y"));
		assertNotNull(app().getLocationResult());
	}

	@Test
	public void locationWithoutLoginIsOnlyStored() {
		locate(LATITUDE, LONGITUDE, "上海市");
		Robolectric.buildActivity(AppStart.class).setup();
		// No network wait is needed here: one idle pass lets startup store the fix, and the test
		// then checks that nothing was marked as uploaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app().isLocated());
		assertFalse(app().isLocationUpdated());
	}
}
