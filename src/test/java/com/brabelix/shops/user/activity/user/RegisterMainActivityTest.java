/*
 * Tests the registration screen, which the login screen opens for a result. Its phone and email
 * tabs are activities embedded in an ActivityGroup. A successful registration returns a result
 * that the login screen uses to log the new user in. The @Before hook makes the embedding work
 * under Robolectric, and returnToLogin passes the result back by hand. Checks read the new user's
 * server row for the registration path and the referrer.
 */
package com.brabelix.shops.user.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class RegisterMainActivityTest extends AppTestCase {

	/**
	 * Set by openFromLogin and read by returnToLogin, so a test must open the screen before
	 * returning to login.
	 */
	private LoginActivity login;
	private ShadowActivity.IntentForResult request;
	private RegisterPhoneActivity phoneTab;

	/** The register screen as the login screen's "register" button opens it. */
	private RegisterMainActivity openFromLogin() {
		login = LoginActivityTest.fromUserCentre();
		login.findViewById(R.id.login_to_register_btn).performClick();
		request = shadowOf(login).getNextStartedActivityForResult();
		// The login screen asks with request code 1; the result is later delivered against this
		// same intent.
		assertEquals(1, request.requestCode);
		return Robolectric.buildActivity(RegisterMainActivity.class, request.intent).setup().get();
	}

	/** Hands the register screen's result back to the login screen, which then logs in with it. */
	private void returnToLogin(RegisterMainActivity main) {
		await(main::isFinishing);
		ShadowActivity result = shadowOf(main);
		// Robolectric does not pass results between activities by itself; receiveResult hands the
		// register screen's result code and data to the login screen.
		shadowOf(login).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
		await(login::isFinishing);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Lets ActivityGroup embed its tabs under Robolectric: turns off the SDK-sandbox check that its
	 * ActivityThread cannot answer, and hands each embedded activity's parent to its shadow.
	 */
	@Before
	public void letActivityGroupsEmbedTheirTabs() {
		// A FakeFeatureFlagsImpl built over the current flags, with only the sandbox flag set to
		// false, is put into the static field that the check reads.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS"));
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		// Registered on the application, the callback sees every activity created in the test,
		// embedded tabs included.
		app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override public void onActivityPreCreated(Activity activity, Bundle state) {
				// mParent is the field the platform sets on an embedded activity; copying it into
				// the shadow makes the shadow report the group as the parent, and activities
				// without one are left alone.
				Activity parent = ReflectionHelpers.getField(activity, "mParent");
				if (parent != null) {
					shadowOf(activity).setParent(parent);
				}
			}
			// The remaining callbacks are required by the interface and do nothing.
			@Override public void onActivityCreated(Activity activity, Bundle state) { }
			@Override public void onActivityStarted(Activity activity) { }
			@Override public void onActivityResumed(Activity activity) { }
			@Override public void onActivityPaused(Activity activity) { }
			@Override public void onActivityStopped(Activity activity) { }
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
			@Override public void onActivityDestroyed(Activity activity) { }
		});
	}

	@After
	public void stopCountdown() {
		if (phoneTab != null) {
			phoneTab.countdown = 0;
		}
	}

	@Test
	public void registersByPhoneWithTheSmsCodeAndLogsIn() throws Exception {
		RegisterMainActivity main = openFromLogin();
		// The phone tab is the current embedded activity as soon as the screen opens.
		phoneTab = (RegisterPhoneActivity) main.getLocalActivityManager().getCurrentActivity();
		type(phoneTab, R.id.register_phone_phone_edit, "13900000009");
		TextView sendCode = phoneTab.findViewById(R.id.register_phone_validation_btn);
		sendCode.performClick();
		assertEquals("120", sendCode.getText().toString());
		assertFalse(sendCode.isEnabled());
		await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// Waiting for 119 proves the countdown ticks after the server has answered.
		await(() -> "119".equals(sendCode.getText().toString()));

		String code = server.store.find("sms_codes", "phone", "13900000009").getString("code");
		type(phoneTab, R.id.register_phone_validation_edit, code);
		type(phoneTab, R.id.register_phone_password_edit, "abc123");
		type(phoneTab, R.id.register_phone_password2_edit, "abc123");
		// The referrer is user 1's phone, and it is expected back in import_user.
		type(phoneTab, R.id.register_phone_reference_number_edit, "13800000001");
		phoneTab.findViewById(R.id.register_phone_btn).performClick();
		returnToLogin(main);

		JSONObject user = server.store.find("users", "user_phone", "13900000009");
		// reg_way is 0 for this phone registration and 1 for the email one below.
		assertEquals(0, user.getInt("reg_way"));
		assertEquals("13800000001", user.getString("import_user"));
		assertTrue(app().isLoggedIn());
		assertEquals(user.getInt("user_id"), app().getCurrentUser().getId());
	}

	@Test
	public void registersByEmailWithTheChosenSuffixAndLogsIn() throws Exception {
		RegisterMainActivity main = openFromLogin();
		// btn2 switches the group to the email tab.
		main.findViewById(R.id.btn2).performClick();
		RegisterEmailActivity emailTab = (RegisterEmailActivity) main.getLocalActivityManager().getCurrentActivity();
		Spinner suffixes = emailTab.findViewById(R.id.register_email_spinner);
		assertEquals(12, suffixes.getCount());
		// Index 3 of the 12 suffixes is @163.com; the selection reaches selectedSuffix only when
		// the listener runs, hence the wait.
		suffixes.setSelection(3);
		await(() -> "@163.com".equals(emailTab.selectedSuffix));
		type(emailTab, R.id.register_email_email_edit, "newbie");
		type(emailTab, R.id.register_email_password_edit, "abc123");
		type(emailTab, R.id.register_email_password2_edit, "abc123");
		emailTab.findViewById(R.id.register_email_btn).performClick();
		returnToLogin(main);

		// The stored address is the typed name joined to the chosen suffix.
		JSONObject user = server.store.find("users", "user_email", "newbie@163.com");
		assertEquals(1, user.getInt("reg_way"));
		assertEquals(user.getInt("user_id"), app().getCurrentUser().getId());
	}

	@Test
	public void theTabsSwitchBetweenPhoneAndEmail() {
		RegisterMainActivity main = openFromLogin();
		Button phone = main.findViewById(R.id.btn1), email = main.findViewById(R.id.btn2);
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof RegisterPhoneActivity);
		assertEquals(Color.WHITE, phone.getCurrentTextColor());
		email.performClick();
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof RegisterEmailActivity);
		assertEquals(Color.WHITE, email.getCurrentTextColor());
		// The unselected tab's text turns back to #222222.
		assertEquals(Color.parseColor("#222222"), phone.getCurrentTextColor());
		phone.performClick();
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof RegisterPhoneActivity);
	}

	@Test
	public void aWrongCodeOrARegisteredPhoneShowsTheServersMessage() throws Exception {
		// The row count is recorded so the end of the test can prove that neither refused attempt
		// added a user.
		int users = server.store.rows("users").size();
		RegisterMainActivity main = openFromLogin();
		phoneTab = (RegisterPhoneActivity) main.getLocalActivityManager().getCurrentActivity();
		type(phoneTab, R.id.register_phone_phone_edit, "13900000009");
		type(phoneTab, R.id.register_phone_validation_edit, "000000");
		type(phoneTab, R.id.register_phone_password_edit, "abc123");
		type(phoneTab, R.id.register_phone_password2_edit, "abc123");
		phoneTab.findViewById(R.id.register_phone_btn).performClick();
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// agreed is still false after the refused submit.
		assertFalse(phoneTab.agreed);

		type(phoneTab, R.id.register_phone_phone_edit, "13800000001");
		phoneTab.findViewById(R.id.register_phone_validation_btn).performClick();
		await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		// Clearing the toasts makes sure the next wait can only pass on a message the submit
		// itself produced.
		ShadowToast.reset();
		phoneTab.findViewById(R.id.register_phone_btn).performClick();
		await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(main.isFinishing());
		// The user count is unchanged, so neither refusal reached a registration.
		assertEquals(users, server.store.rows("users").size());
	}
}
