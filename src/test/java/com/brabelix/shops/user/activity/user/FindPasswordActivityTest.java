/*
 * Tests the find-password screen opened from the login screen. Asking for an SMS code disables the
 * code button and starts a countdown on it from 120. A correct code with matching passwords sets a
 * new password on the server, while wrong codes and malformed or unregistered phones are refused.
 * The tests read the issued code from the server's sms_codes rows, and the @After hook zeroes the
 * countdown of the last screen opened.
 */
package com.brabelix.shops.user.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FindPasswordActivityTest extends AppTestCase {

	private FindPasswordActivity activity;

	/** The screen as the login screen's "forgot password" opens it. */
	private void open() {
		LoginActivity login = LoginActivityTest.fromUserCentre();
		login.findViewById(R.id.forget_passwd).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		activity = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private void fillAndSubmit(String code, String password) {
		type(R.id.find_password_phone_validation_edit, code);
		type(R.id.find_password_password_edit, password);
		type(R.id.find_password_password2_edit, password);
		activity.findViewById(R.id.find_password_submit_btn).performClick();
	}

	@After
	public void stopCountdown() {
		if (activity != null) {
			// Setting countdown to 0 is how these tests end the countdown the code button started
			// before the next test begins.
			activity.countdown = 0;
		}
	}

	@Test
	public void setsANewPasswordWithTheSmsCode() throws Exception {
		open();
		type(R.id.find_password_username_edit, "13800000001");
		TextView getCode = activity.findViewById(R.id.find_password_phone_validation_btn);
		getCode.performClick();
		// The button shows the counter and is disabled at once; the later wait for 119 proves the
		// countdown ticks.
		assertEquals("120", getCode.getText().toString());
		assertFalse(getCode.isEnabled());
		// verifyCode becomes non-null only after the server answers the code request.
		await(() -> activity.verifyCode != null);
		await(() -> "119".equals(getCode.getText().toString()));

		// The code is read back from the server's sms_codes row for this phone, so no SMS has to
		// be delivered.
		fillAndSubmit(server.store.find("sms_codes", "phone", "13800000001").getString("code"), "newpass");
		await(activity::isFinishing);
		assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

		// The new password is proved by a real login that finishes as user 1, and the old one by a
		// login that is refused.
		await(LoginActivityTest.logIn("13800000001", "newpass")::isFinishing);
		assertEquals(1, app().getCurrentUser().getId());
		app().logout();
		LoginActivityTest.logIn("13800000001", "123456");
		await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(app().isLoggedIn());
	}

	@Test
	public void aWrongPhoneOrCodeIsRefused() throws Exception {
		open();
		type(R.id.find_password_username_edit, "13800000001");
		fillAndSubmit("123456", "newpass");
		// No code has been requested yet, so the submit is refused at once; the toast is checked
		// without waiting.
		assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
		type(R.id.find_password_username_edit, "12345");
		activity.findViewById(R.id.find_password_phone_validation_btn).performClick();
		// A five-digit phone fails the screen's phone check before any request is made.
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

		type(R.id.find_password_username_edit, "13800000001");
		activity.findViewById(R.id.find_password_phone_validation_btn).performClick();
		await(() -> activity.verifyCode != null);
		fillAndSubmit("wrong", "newpass");
		assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertEquals("e14fcd72fc01736928c70c08a0328de5", server.store.find("users", "user_id", 1).getString("password"));

		// Stops this screen's countdown before open() replaces the field and the @After hook can
		// no longer reach it.
		activity.countdown = 0;
		open();
		type(R.id.find_password_username_edit, "13900000009");
		activity.findViewById(R.id.find_password_phone_validation_btn).performClick();
		await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		// An unregistered phone leaves verifyCode null, so there is nothing a code could be
		// matched against.
		assertNull(activity.verifyCode);
	}
}
