/*
 * Opens the profile page from the user centre for user 1 and checks the fields it shows and the
 * screens its rows start. It also checks that logging out clears the user. Finally it feeds an
 * avatar file back as the picker's result and waits for the upload to update the server row, the
 * current user and the image, then opens the full picture screen.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.integral.IntegralManageActivity;
import com.brabelix.shops.user.util.SelectPersonPicActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The profile page, opened from the user centre, and what its rows start. */
public class PersonActivityTest extends AppTestCase {

	private PersonActivity activity;

	@Before
	public void open() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		activity = Robolectric.buildActivity(PersonActivity.class, UserCentre.tap(R.id.person_layout_btn)).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheUserAndOpensEachEditor() {
		// These are the values user 1 starts with: nickname, credit 100, sex, and birthday.
		assertEquals("小明", text(R.id.person_activity_nickname));
		assertEquals("100", text(R.id.person_activity_credit));
		assertEquals("男", text(R.id.person_activity_sex));
		assertEquals("1990-01-01", text(R.id.person_activity_birth));
		ShadowActivity shadow = shadowOf(activity);
		// Each row is paired with the request code its editor must be started with.
		// ProfileEditTest expects the same numbers back as the editors' result codes.
		int[][] rows = { { R.id.person_activity_nickname_btn, 257 }, { R.id.person_activity_sex_btn, 513 },
				{ R.id.person_activity_signature_btn, 517 }, { R.id.person_activity_birth_btn, 518 } };
		Class<?>[] editors = { PersonNickNameActivity.class, PersonSexActivity.class, PersonSignatureActivity.class,
				PersonBirthActivity.class };
		// getNextStartedActivityForResult consumes each started intent, so the loop reads them in
		// click order.
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i][0]).performClick();
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			assertEquals(editors[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(rows[i][1], started.requestCode);
		}
		// The password and credit rows start plain activities, not activities for a result.
		activity.findViewById(R.id.person_activity_updatepws_btn).performClick();
		assertEquals(ChangePswActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.person_activity_credit_btn).performClick();
		assertEquals(IntegralManageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logOutClearsTheUser() {
		// Log out finishes the page and leaves no current user.
		activity.findViewById(R.id.exit_login_btn).performClick();
		assertTrue(activity.isFinishing());
		assertNull(app().getCurrentUser());
		assertFalse(app().isLoggedIn());
	}

	@Test
	public void aChosenPictureIsUploadedAsTheAvatar() throws Exception {
		activity.findViewById(R.id.person_activity_pic_btn).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(SelectPersonPicActivity.class.getName(), started.intent.getComponent().getClassName());
		// Writes an 8 by 8 PNG to a temp file and returns its path as photo_path, in the form the
		// picker hands back.
		File picture = File.createTempFile("avatar", ".png");
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().putExtra("photo_path", picture.getPath()));
		// The upload is asynchronous, so the test waits for a non-empty pic. The stored path then
		// starts with upload/user/1_ and matches the current user's pic.
		await(() -> app().getCurrentUser().getPic() != null && !app().getCurrentUser().getPic().isEmpty());
		String path = server.store.find("users", "user_id", 1).getString("pic");
		assertTrue(path, path.startsWith("upload/user/1_"));
		assertEquals(path, app().getCurrentUser().getPic());
		assertNotNull(((ImageView) activity.findViewById(R.id.person_activity_pic)).getDrawable());
		// The full picture screen, opened from the user centre's avatar, loads its image
		// asynchronously and closes when the image is tapped.
		PersonPictureActivity full = Robolectric.buildActivity(PersonPictureActivity.class, UserCentre.tap(R.id.person_pic))
				.setup().get();
		ImageView image = full.findViewById(R.id.person_picture_image);
		await(() -> image.getDrawable() != null);
		image.performClick();
		assertTrue(full.isFinishing());
	}
}
