/*
 * Opens the password screen through the real path (log in, user centre, profile row) and submits
 * the three password fields. One test covers a successful change, checked on the server row and on
 * the current user. The other covers every refusal in turn, each of which leaves the stored
 * password as it was.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Changing the password, from the profile's row (log in, user centre, profile). */
public class ChangePswActivityTest extends AppTestCase {

	/**
	 * OLD is the password value the login uses and the server row holds at the start. NEW is the
	 * value both the server row and the current user must hold after the change to 654321.
	 */
	private static final String OLD = "e10adc3949ba59abbe56e057f20f883e", NEW = "c33367701511b4f6020ec61ded352059";

	private ChangePswActivity activity;

	@Before
	public void open() {
		login("13800000001", OLD);
		PersonActivity profile = Robolectric.buildActivity(PersonActivity.class, UserCentre.tap(R.id.person_layout_btn))
				.setup().get();
		profile.findViewById(R.id.person_activity_updatepws_btn).performClick();
		// The screen is built from the intent the profile's row actually started, so its extras
		// are the ones the profile sends.
		activity = Robolectric.buildActivity(ChangePswActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
	}

	/**
	 * Each call overwrites all three fields before pressing the button, so no text carries over
	 * from an earlier call.
	 */
	private void submit(String current, String password, String confirm) {
		((EditText) activity.findViewById(R.id.changepsw_original_password_edit)).setText(current);
		((EditText) activity.findViewById(R.id.changepsw_password_edit)).setText(password);
		((EditText) activity.findViewById(R.id.changepsw_password2_edit)).setText(confirm);
		activity.findViewById(R.id.changepsw_btn).performClick();
	}

	@Test
	public void changesThePassword() throws Exception {
		// The username field is filled in with the logged-in phone number.
		assertEquals("13800000001", ((EditText) activity.findViewById(R.id.changepsw_username_edit)).getText().toString());
		submit("123456", "654321", "654321");
		// The screen finishes only after the server accepts, so the test waits for that before
		// reading the result and the stored password.
		await(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(NEW, server.store.find("users", "user_id", 1).getString("password"));
		assertEquals(NEW, app().getCurrentUser().getPassword());
	}

	@Test
	public void refusesEmptyFieldsAMismatchAndAWrongCurrentPassword() throws Exception {
		// The checks run in this order: empty current, empty new, empty confirm, mismatch, wrong
		// current. Each toast replaces the last, so each assert reads the toast from the submit
		// just above it.
		submit("", "654321", "654321");
		assertEquals("当前密码不能为空！", ShadowToast.getTextOfLatestToast());
		submit("123456", "", "");
		assertEquals("新密码不能为空！", ShadowToast.getTextOfLatestToast());
		submit("123456", "654321", "");
		assertEquals("确认密码不能为空！", ShadowToast.getTextOfLatestToast());
		submit("123456", "654321", "654320");
		assertEquals("两次密码不相同！", ShadowToast.getTextOfLatestToast());
		submit("111111", "654321", "654321");
		assertEquals("您输入的当前密码有误！", ShadowToast.getTextOfLatestToast());
		// None of the refused submissions finishes the screen or changes the stored password.
		assertFalse(activity.isFinishing());
		assertEquals(OLD, server.store.find("users", "user_id", 1).getString("password"));
	}
}
