/*
 * Tests the login screen and provides helpers that other tests use to reach it. fromUserCentre
 * follows the app's own path from the user tab, and logIn fills both fields and taps the button. A
 * successful login saves the account in the "user" preferences and uploads a location fix and push
 * ids the application already holds. Empty fields are refused before any request.
 */
package com.brabelix.shops.user.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

	/** The login screen as the app reaches it from its start: home → user centre → log in. */
	static LoginActivity fromUserCentre() {
		MainActivity main = MainScreens.openTab(MainScreens.USER);
		main.findViewById(R.id.person_login).performClick();
		// Robolectric only records the login intent, so the screen is built from that recorded
		// intent.
		return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Opens the login screen as the "log in first" paths do (no extras), types and taps log in. */
	static LoginActivity logIn(String username, String password) {
		return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, password);
	}

	/**
	 * Shared by the overload above and by tests that reach the screen by navigation; it returns
	 * the same activity so callers can wait for it to finish.
	 */
	static LoginActivity logIn(LoginActivity activity, String username, String password) {
		((EditText) activity.findViewById(R.id.login_username_edit)).setText(username);
		((EditText) activity.findViewById(R.id.login_password_edit)).setText(password);
		activity.findViewById(R.id.login_btn).performClick();
		return activity;
	}

	@Test
	public void aKnownUserLogsInIsRememberedAndUploadsLocationAndPushIdsOnce() throws Exception {
		LoginActivity activity = fromUserCentre();
		// A location fix and a push bind are set before the login, so the login itself has to
		// upload them.
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
		app().setPushUserId("push-1");
		app().setChannelId("channel-1");
		app().setPushBound(true);
		logIn(activity, "13800000001", "123456");
		await(activity::isFinishing);
		assertTrue(app().isLoggedIn());
		assertEquals(1, app().getCurrentUser().getId());
		SharedPreferences prefs = app().getSharedPreferences("user", Context.MODE_PRIVATE);
		assertEquals("13800000001", prefs.getString("username", null));
		// The preferences keep this value, not the typed password; it is the same value the
		// background-login tests save.
		assertEquals("e14fcd72fc01736928c70c08a0328de5", prefs.getString("password", null));
		// Both uploads run asynchronously, so the test waits on both flags before reading user 1's
		// row.
		await(() -> app().isLocationUploaded() && app().isPushInfoUploaded());
		JSONObject user = server.store.find("users", "user_id", 1);
		assertEquals(String.valueOf(LATITUDE), user.getString("location_x"));
		assertEquals("push-1", user.getString("push_id"));

		// a second login does not upload them again
		user.put("location_x", "").put("push_id", "");
		// Each call to the two-argument logIn builds a new LoginActivity; waiting for it to finish
		// also gives any upload time to run.
		await(logIn("13800000001", "123456")::isFinishing);
		assertEquals("", user.getString("location_x"));
		assertEquals("", user.getString("push_id"));
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() {
		LoginActivity activity = logIn("13800000001", "654321");
		// The toast text comes from the server's reply, so the test polls for it.
		await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(app().isLoggedIn());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void anEmptyFieldIsRefusedBeforeAnyRequest() {
		LoginActivity activity = logIn("", "123456");
		assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast());
		activity = logIn("13800000001", "");
		assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
		// dialog is still null after both refusals, so neither attempt got as far as a request.
		assertNull(activity.dialog);
	}
}
