package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.brabelix.shops.user.AppTestCase;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowActivity;

/** Tests of the owner's shop screens: the started screens and the picture a picker hands back. */
abstract class OwnerScreens extends AppTestCase {

	static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";
	/** A 1x1 PNG. */
	static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

	/** The screen the activity started next for a result, checked by class. */
	static ShadowActivity.IntentForResult next(Activity activity, Class<?> expected) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(expected.getName(), started.intent.getComponent().getClassName());
		return started;
	}

	/** Hands the activity a picture, as the picker (SelectPicActivity) it started with this intent does. */
	static void pickPicture(Activity activity, Intent picker) throws Exception {
		File file = File.createTempFile("pic", ".png");
		Files.write(file.toPath(), Base64.decode(PNG, Base64.DEFAULT));
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra("photo_path", file.getAbsolutePath()));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
