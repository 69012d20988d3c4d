/*
 * Drives each profile editor through the real path: the user centre opens the profile, and a
 * profile row starts the editor. After a save, a test checks the server row and what the profile
 * shows once the result is handed back. The editor helper records the profile and the started
 * intent in fields, and shown uses them, so shown has to follow editor within the same test. Other
 * tests cover refusals, resubmission, the first-sex bonus, the signature counter and the
 * birth-year limit.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile's editors (nickname, sex, signature, birthday), each opened from its row of the profile that the
 * user centre opens, saved to the server and shown by the profile once it is back.
 */
public class ProfileEditTest extends AppTestCase {

	/**
	 * User 1's store row. Tests read it after saves and put into it to change what the server
	 * holds.
	 */
	private JSONObject row;
	private PersonActivity profile;
	private ShadowActivity.IntentForResult started;

	@Before
	public void logIn() throws Exception {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		row = server.store.find("users", "user_id", 1);
	}

	/** The editor that the profile's row starts. */
	private <T extends Activity> T editor(Class<T> type, int profileRow) {
		// Builds a fresh profile each time and keeps it and its started intent, so shown can
		// deliver that editor's result.
		profile = Robolectric.buildActivity(PersonActivity.class, UserCentre.tap(R.id.person_layout_btn)).setup().get();
		profile.findViewById(profileRow).performClick();
		started = shadowOf(profile).getNextStartedActivityForResult();
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	/** What the profile's view shows once the finished editor's result is back. */
	private String shown(Activity editor, int view) {
		// Delivers the finished editor's result to the profile, which refreshes the label read on
		// the next line.
		shadowOf(profile).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		return ((TextView) profile.findViewById(view)).getText().toString();
	}

	@Test
	public void savesTheNickname() throws Exception {
		PersonNickNameActivity activity = editor(PersonNickNameActivity.class, R.id.person_activity_nickname_btn);
		EditText edit = activity.findViewById(R.id.person_nickname_activity_update_text);
		assertEquals("小明", edit.getText().toString());
		// The surrounding spaces are trimmed before saving, so the server stores "阿明".
		edit.setText(" 阿明 ");
		activity.findViewById(R.id.person_nickname_activity_save_btn).performClick();
		await(activity::isFinishing);
		assertEquals(257, shadowOf(activity).getResultCode());
		assertEquals("阿明", row.getString("nickname"));
		assertEquals("阿明", shown(activity, R.id.person_activity_nickname));
	}

	@Test
	public void anEmptyNicknameIsRefusedAndClearHidesItsButton() throws Exception {
		PersonNickNameActivity activity = editor(PersonNickNameActivity.class, R.id.person_activity_nickname_btn);
		// The clear button is visible while there is text. Clearing hides it, and saving an empty
		// name shows a toast without finishing or changing the server.
		View clear = activity.findViewById(R.id.person_nickname_activity_clear_btn);
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		assertEquals(View.GONE, clear.getVisibility());
		activity.findViewById(R.id.person_nickname_activity_save_btn).performClick();
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertEquals("小明", row.getString("nickname"));
	}

	@Test
	public void choosingFemaleSavesSexTwo() throws Exception {
		PersonSexActivity activity = editor(PersonSexActivity.class, R.id.person_activity_sex_btn);
		// The male marker is visible for user 1. Tapping female saves at once, storing sex 2 with
		// result code 513.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.person_sex_layout_male_select).getVisibility());
		activity.findViewById(R.id.person_sex_activity_female_lin).performClick();
		await(activity::isFinishing);
		assertEquals(513, shadowOf(activity).getResultCode());
		assertEquals(2, row.getInt("sex"));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("女", shown(activity, R.id.person_activity_sex));
	}

	@Test
	public void aSexRefusedByTheServerIsSentAgainOnTheNextTap() throws Exception {
		PersonSexActivity activity = editor(PersonSexActivity.class, R.id.person_activity_sex_btn);
		// A changed stored password makes the server reject the save with "用户验证失败". After it is
		// restored, a second tap on the same option is sent again and saved.
		row.put("password", "changed");
		activity.findViewById(R.id.person_sex_activity_female_lin).performClick();
		await(() -> "用户验证失败".equals(ShadowToast.getTextOfLatestToast()));
		row.put("password", "e14fcd72fc01736928c70c08a0328de5");
		activity.findViewById(R.id.person_sex_activity_female_lin).performClick();
		await(activity::isFinishing);
		assertEquals(2, row.getInt("sex"));
	}

	@Test
	public void aFirstSexEarnsBCoins() throws Exception {
		// Sex is reset to 0 on the server and locally so the choice counts as the first. Choosing
		// male stores 1, toasts 5 B coins, and raises integral from 100 to 105.
		row.put("sex", 0);
		app().getCurrentUser().setSex(0);
		PersonSexActivity activity = editor(PersonSexActivity.class, R.id.person_activity_sex_btn);
		activity.findViewById(R.id.person_sex_activity_male_lin).performClick();
		await(activity::isFinishing);
		assertEquals(1, row.getInt("sex"));
		assertEquals("恭喜您获得5个B币", ShadowToast.getTextOfLatestToast());
		assertEquals("105", row.getString("integral"));
	}

	@Test
	public void theSignatureCountsDownAndSaves() throws Exception {
		PersonSignatureActivity activity = editor(PersonSignatureActivity.class, R.id.person_activity_signature_btn);
		TextView count = activity.findViewById(R.id.person_signature_num);
		// The counter shows the characters left out of 128, so six characters leave 122.
		assertEquals("128", count.getText().toString());
		((EditText) activity.findViewById(R.id.person_signature_content)).setText("今天天气很好");
		assertEquals("122", count.getText().toString());
		activity.findViewById(R.id.person_signature_activity_save_btn).performClick();
		await(activity::isFinishing);
		assertEquals(517, shadowOf(activity).getResultCode());
		assertEquals("今天天气很好", row.getString("signature"));
		assertEquals("今天天气很好", shown(activity, R.id.person_activity_signature));
	}

	@Test
	public void aTooLongSignatureTurnsRedAndIsNotSent() throws Exception {
		PersonSignatureActivity activity = editor(PersonSignatureActivity.class, R.id.person_activity_signature_btn);
		TextView count = activity.findViewById(R.id.person_signature_num);
		StringBuilder text = new StringBuilder();
		// 140 characters is 12 over the 128 limit. The counter turns red, and save neither sends
		// nor finishes, so the signature stays empty.
		for (int i = 0; i < 140; i++) {
			text.append('好');
		}
		((EditText) activity.findViewById(R.id.person_signature_content)).setText(text);
		assertEquals(Color.RED, count.getCurrentTextColor());
		activity.findViewById(R.id.person_signature_activity_save_btn).performClick();
		assertFalse(activity.isFinishing());
		assertEquals("", row.getString("signature"));
	}

	@Test
	public void savesTheBirthday() throws Exception {
		PersonBirthActivity activity = editor(PersonBirthActivity.class, R.id.person_activity_birth_btn);
		DatePicker picker = activity.findViewById(R.id.person_bitrh_date);
		// DatePicker months start at zero, so 4 is May and the saved date is 1995-05-08.
		picker.updateDate(1995, 4, 8);
		activity.findViewById(R.id.person_birth_date_set).performClick();
		await(activity::isFinishing);
		assertEquals(518, shadowOf(activity).getResultCode());
		assertEquals("1995-05-08", row.getString("birth_date"));
		assertEquals("1995-05-08", shown(activity, R.id.person_activity_birth));
	}

	@Test
	public void theBirthYearIsClampedToThisYear() {
		PersonBirthActivity activity = editor(PersonBirthActivity.class, R.id.person_activity_birth_btn);
		DatePicker picker = activity.findViewById(R.id.person_bitrh_date);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// A year after the current one is pulled back to the current year.
		picker.updateDate(year + 5, 0, 1);
		assertEquals(year, picker.getYear());
	}
}
