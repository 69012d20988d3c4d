/*
 * Exercises the feedback screen under Robolectric against the server store inherited from
 * AppTestCase. One test walks from the settings tab to a stored feedback row for the logged-in
 * user. The other shows that submitting with no text is refused before any request is made.
 */
package com.brabelix.shops.user.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTestCase {

	@Test
	public void sendsTheFeedbackForTheLoggedInUser() throws Exception {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		MainActivity main = MainScreens.openTab(MainScreens.SETTINGS);
		main.findViewById(R.id.more_item_feedback).performClick();
		// The screen is built from the intent the settings tab actually started, so it gets
		// exactly the extras the real navigation puts on it.
		FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		((EditText) activity.findViewById(R.id.feedback_text)).setText("希望多些店铺");
		((EditText) activity.findViewById(R.id.feedback_contact)).setText("13800000001");
		activity.findViewById(R.id.feedback_submit_btn).performClick();
		// Submitting is asynchronous; waiting until the activity is finishing makes sure the toast
		// and the stored row exist before they are checked.
		await(activity::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("我们已经收到了您的反馈"));
		JSONObject row = server.store.rows("feedbacks").get(0);
		// The stored user_id is 1, the account logged in above; it is not taken from the contact
		// field typed into the form.
		assertEquals(1, row.getInt("user_id"));
		assertEquals("希望多些店铺", row.getString("feedback_text"));
	}

	@Test
	public void anEmptyTextIsRefused() {
		// Built with no login and no intent, because the empty-text refusal happens before either
		// would be used.
		FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		activity.findViewById(R.id.feedback_submit_btn).performClick();
		assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
		// The flag stays false and the feedbacks table stays empty, so the empty text stops the
		// submit before a request starts.
		assertFalse(activity.isSubmitting);
		assertTrue(server.store.rows("feedbacks").isEmpty());
	}
}
