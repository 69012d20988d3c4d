package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

/** The profile's editors: nickname, sex, signature and birthday, each saved to the server. */
public class ProfileEditTest extends AppTestCase {

	private JSONObject row;

	@Before
	public void logIn() throws Exception {
		login("13800000001", "e10adc3949ba59abbe56e057f20f883e");
		row = server.store.find("users", "user_id", 1);
	}

	@Test
	public void savesTheNickname() throws Exception {
		PersonNickNameActivity activity = Robolectric.buildActivity(PersonNickNameActivity.class).setup().get();
		EditText edit = activity.findViewById(R.id.person_nickname_activity_update_text);
		assertEquals("小明", edit.getText().toString());
		edit.setText(" 阿明 ");
		activity.findViewById(R.id.person_nickname_activity_save_btn).performClick();
		await(activity::isFinishing);
		assertEquals(257, shadowOf(activity).getResultCode());
		assertEquals("阿明", row.getString("nickname"));
		assertEquals("阿明", app().getCurrentUser().getNickName());
	}

	@Test
	public void anEmptyNicknameIsRefusedAndClearHidesItsButton() throws Exception {
		PersonNickNameActivity activity = Robolectric.buildActivity(PersonNickNameActivity.class).setup().get();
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
		PersonSexActivity activity = Robolectric.buildActivity(PersonSexActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.person_sex_layout_male_select).getVisibility());
		activity.findViewById(R.id.person_sex_activity_female_lin).performClick();
		await(activity::isFinishing);
		assertEquals(513, shadowOf(activity).getResultCode());
		assertEquals(2, row.getInt("sex"));
		assertEquals(2, app().getCurrentUser().getSex());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFirstSexEarnsBCoins() throws Exception {
		row.put("sex", 0);
		app().getCurrentUser().setSex(0);
		PersonSexActivity activity = Robolectric.buildActivity(PersonSexActivity.class).setup().get();
		activity.findViewById(R.id.person_sex_activity_male_lin).performClick();
		await(activity::isFinishing);
		assertEquals(1, row.getInt("sex"));
		assertEquals("恭喜您获得5个B币", ShadowToast.getTextOfLatestToast());
		assertEquals("105", row.getString("integral"));
	}

	@Test
	public void theSignatureCountsDownAndSaves() throws Exception {
		PersonSignatureActivity activity = Robolectric.buildActivity(PersonSignatureActivity.class).setup().get();
		TextView count = activity.findViewById(R.id.person_signature_num);
		assertEquals("128", count.getText().toString());
		((EditText) activity.findViewById(R.id.person_signature_content)).setText("今天天气很好");
		assertEquals("122", count.getText().toString());
		activity.findViewById(R.id.person_signature_activity_save_btn).performClick();
		await(activity::isFinishing);
		assertEquals(517, shadowOf(activity).getResultCode());
		assertEquals("今天天气很好", row.getString("signature"));
		assertEquals("今天天气很好", app().getCurrentUser().getSignature());
	}

	@Test
	public void aTooLongSignatureTurnsRedAndIsNotSent() throws Exception {
		PersonSignatureActivity activity = Robolectric.buildActivity(PersonSignatureActivity.class).setup().get();
		TextView count = activity.findViewById(R.id.person_signature_num);
		StringBuilder text = new StringBuilder();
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
		PersonBirthActivity activity = Robolectric.buildActivity(PersonBirthActivity.class).setup().get();
		DatePicker picker = activity.findViewById(R.id.person_bitrh_date);
		picker.updateDate(1995, 4, 8);
		activity.findViewById(R.id.person_birth_date_set).performClick();
		await(activity::isFinishing);
		assertEquals(518, shadowOf(activity).getResultCode());
		assertEquals("1995-05-08", row.getString("birth_date"));
		assertEquals("1995-05-08", app().getCurrentUser().getBirthday());
	}

	@Test
	public void theBirthYearIsClampedToThisYear() {
		PersonBirthActivity activity = Robolectric.buildActivity(PersonBirthActivity.class).setup().get();
		DatePicker picker = activity.findViewById(R.id.person_bitrh_date);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		picker.updateDate(year + 5, 0, 1);
		assertEquals(year, picker.getYear());
	}
}
