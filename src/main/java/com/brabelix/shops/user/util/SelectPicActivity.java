/*
 * Lets the user take a camera photo or pick one from the gallery, then finishes with RESULT_OK and
 * the file path under photo_path on the launching intent. A camera shot goes to a timestamped jpg
 * in the external cache directory, or the internal cache when there is none. Gallery results
 * become paths through the MediaStore data column. Cancel or a tap on the background finishes with
 * no result; a cancelled camera or gallery screen returns here with this activity still open.
 */
package com.brabelix.shops.user.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brabelix.shops.user.R;

import java.io.File;

/**
 * 选择图片：拍照或从相册选取，把图片文件路径以 "photo_path" 返回（RESULT_OK）
 */
public class SelectPicActivity extends Activity implements View.OnClickListener {

	/** 返回图片路径的 extra */
	public static final String KEY_PHOTO_PATH = "photo_path";
	private static final int TAKE_PHOTO = 1;
	private static final int PICK_PHOTO = 2;

	/**
	 * Kept between the camera launch and onActivityResult, because the camera writes to this file
	 * and returns no path.
	 */
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_pic_layout);
		((Button) findViewById(R.id.btn_take_photo)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_pick_photo)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_cancel)).setOnClickListener(this);
		findViewById(R.id.dialog_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			// Timestamp names keep each shot in its own file.
			photoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
					System.currentTimeMillis() + ".jpg");
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(camera, TAKE_PHOTO);
			break;
		case R.id.btn_pick_photo:
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pick.setType("image/*");
			startActivityForResult(pick, PICK_PHOTO);
			break;
		default:
			// 取消或点了选项外
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		// A camera result needs no data intent, because the path was fixed before launch.
		if (requestCode == TAKE_PHOTO && photoFile != null) {
			path = photoFile.getAbsolutePath();
		} else if (requestCode == PICK_PHOTO && data != null && data.getData() != null) {
			path = pathOf(data.getData());
		}
		if (path == null) {
			Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		// Reuses the launching intent so its extras go back along with the path.
		Intent result = getIntent();
		result.putExtra(KEY_PHOTO_PATH, path);
		setResult(RESULT_OK, result);
		finish();
	}

	private String pathOf(Uri uri) {
		// file URIs already hold the path; others are looked up in the MediaStore data column,
		// giving null when there is no cursor or no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null,
				null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
