/*
 * Tests of the QR scanner's pick-from-gallery path. Gallery is a content provider under the
 * authority gallery, whose every query returns one row holding the path in its static field.
 * picture writes a 300 by 300 PNG to a temp file, drawing a zxing QR code into it when given text.
 * choose stores that path, clicks the gallery button, checks that a chooser was started for result
 * and answers it with a content URI on that provider. Native graphics mode makes bitmap pixels
 * real, so the decoding has an actual image to read.
 */
package com.brabelix.shops.user.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainScreens;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeScanningActivityTest extends AppTestCase {

	/** The gallery: one picture, whose file path it gives as the _data column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance; choose sets it before each
		 * pick, and it keeps its value across tests in the JVM.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void device() {
		// the device is on silent, so the scanner plays no beep
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Robolectric.setupContentProvider(Gallery.class, "gallery");
	}

	private static String picture(String text) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// White first, then only the black modules are set, so a null text gives a blank white
		// picture with no code.
		bitmap.eraseColor(Color.WHITE);
		if (text != null) {
			// Asked for 300 by 300 so the matrix matches the bitmap and x, y index both.
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
			for (int x = 0; x < 300; x++) {
				for (int y = 0; y < 300; y++) {
					if (matrix.get(x, y)) {
						bitmap.setPixel(x, y, Color.BLACK);
					}
				}
			}
		}
		File file = File.createTempFile("qrcode", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** Chooses the picture in the gallery that the scanner's button opens. */
	private static QrCodeScanningActivity choose(Intent intent, String path) {
		Gallery.path = path;
		QrCodeScanningActivity activity = Robolectric.buildActivity(QrCodeScanningActivity.class, intent).setup().get();
		activity.findViewById(R.id.scan_image_btn).performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		// Answers with RESULT_OK and a URI on the gallery provider; Gallery ignores the URI, so
		// its path part does not matter.
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/images/1")));
		return activity;
	}

	@Test
	public void aChosenPictureIsDecodedAndShownOnTheResultScreen() throws Exception {
		QrCodeScanningActivity activity = choose(
				HomeShopListsTest.fromApp(QrCodeScanningActivity.class, MainScreens.SETTINGS, R.id.more_item_scan), picture("http://example.com/shop/7"));
		await(activity::isFinishing);
		// Success shows as the scanner finishing and having started QrCodeResultActivity.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(QrCodeResultActivity.class.getName(), intent.getComponent().getClassName());

		QrCodeResultActivity result = Robolectric.buildActivity(QrCodeResultActivity.class, intent).setup().get();
		assertEquals("http://example.com/shop/7", ((TextView) result.findViewById(R.id.qrcode_result)).getText().toString());
		// The result screen also shows a bitmap, which is only checked to be non-null.
		assertNotNull(((BitmapDrawable) ((ImageView) result.findViewById(R.id.qrcode_bitmap)).getDrawable()).getBitmap());
		result.findViewById(R.id.back_scan_result_btn).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void aPictureWithoutACodeSaysScanFailed() throws Exception {
		QrCodeScanningActivity activity = choose(null, picture(null));
		// On failure the toast is awaited and the scanner stays open until its back button is
		// pressed.
		await(() -> "Scan failed!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!activity.isFinishing());
		activity.findViewById(R.id.back_scan_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
