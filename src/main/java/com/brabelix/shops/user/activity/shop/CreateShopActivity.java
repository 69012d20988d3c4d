/*
 * Shop-opening form. Text fields are watched by one watcher per field, and the cover picture comes
 * back with request code 6. The region comes back in two levels, with codes 272 and 528, each
 * carrying base_id and base_name. uploadShop sends the session's id and password, baseId, the shop
 * text fields and the application's current coordinates, together with the cover image, through
 * the ImageUploader singleton. Its callbacks become messages 5, 4 and 2 for CreateShopHandler.
 */
package com.brabelix.shops.user.activity.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DownloadCallback;
import com.brabelix.shops.user.util.ImageUploader;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 开店
 *
 */
public class CreateShopActivity extends Activity implements DownloadCallback {

	private static String insertUrl = "http://203.0.113.2/store/shop/InsertPhoneShop";

	Intent intent;
	MyApplication app;
	/**
	 * Read from the application in onCreate; uploadShop takes the id and password from it.
	 */
	User session;

	// controller
	private ImageView coverView;
	private TextView coverLabel;
	private ImageView coverImageView;
	EditText shopNameEdit;
	EditText shopAddressEdit;
	EditText shopContactEdit;
	EditText shopMobileEdit;
	EditText shopNoteEdit;
	private RelativeLayout baseLayout;
	private RelativeLayout areaLayout;
	private TextView baseNameView;
	private TextView areaNameView;

	// 用来存放数据
	String coverPath = null;
	String shopName = null;
	String shopAddress = null;
	String shopContact = null;
	String shopMobile = null;
	String shopNote = null;
	private Dialog loadingDialog;
	/**
	 * Built at field initialization, so it is ready when bindingListeners attaches it to every
	 * clickable view.
	 */
	View.OnClickListener clickListener = new CreateShopClickListener(
			this);

	Handler handler;

	private String latitudeText;

	private String longitudeText;

	private String baseName;

	/**
	 * Holds whichever level was picked last, because results 272 and 528 both overwrite it.
	 */
	int baseId;

	/**
	 * Set only when a lower-level pick arrives with a name; nothing in this class resets it.
	 */
	boolean baseChanged = false;

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_shop_activity);
		intent = getIntent();
		app = (MyApplication) getApplication();
		session = app.getCurrentUser();
		findViews();
		bindingListeners();
		// Created last; the upload callbacks post to it.
		handler = new CreateShopHandler(
				this);
	}

	private void findViews() {
		coverView = (ImageView) findViewById(R.id.create_shop_activity_shopPic1);
		coverLabel = (TextView) findViewById(R.id.create_shop_cover_text);
		coverImageView = (ImageView) findViewById(R.id.create_shop_activity_shopPic2);
		shopNameEdit = (EditText) findViewById(R.id.create_shop_activity_shopName);
		shopAddressEdit = (EditText) findViewById(R.id.create_shop_activity_shopAddress);
		shopContactEdit = (EditText) findViewById(R.id.create_shop_activity_shopContact);
		shopMobileEdit = (EditText) findViewById(R.id.create_shop_activity_shopMobile);
		shopNoteEdit = (EditText) findViewById(R.id.create_shop_activity_shopNote);

		baseLayout = (RelativeLayout) findViewById(R.id.create_shop_parent_category);
		areaLayout = (RelativeLayout) findViewById(R.id.create_shop_child_category);
		baseNameView = (TextView) findViewById(R.id.create_shop_parent_category_name);
		areaNameView = (TextView) findViewById(R.id.create_shop_child_category_name);
	}

	private void bindingListeners() {

		coverView.setOnClickListener(clickListener);
		coverImageView.setOnClickListener(clickListener);
		coverLabel.setOnClickListener(clickListener);
		baseLayout.setOnClickListener(clickListener);
		areaLayout.setOnClickListener(clickListener);
		findViewById(R.id.create_shop_activity_nextBtn).setOnClickListener(clickListener);
		findViewById(R.id.create_shop_back_btn).setOnClickListener(clickListener);
		shopNameEdit.addTextChangedListener(new ShopNameWatcher(this));
		shopAddressEdit.addTextChangedListener(new AddressWatcher(this));
		shopContactEdit.addTextChangedListener(new ContactWatcher(this));
		shopMobileEdit.addTextChangedListener(new PhoneWatcher(this));
		shopNoteEdit.addTextChangedListener(new IntroWatcher(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// The cover path is kept for the upload and decoded for the preview.
			if (requestCode == 6) {// 返回店铺头像
				coverPath = data.getStringExtra("photo_path");
				Bitmap bm = BitmapFactory.decodeFile(coverPath);
				coverImageView.setImageBitmap(bm);
			}
		}
		// Region results use the same number as request and result code and are checked apart from
		// RESULT_OK. data must be non-null.
		if (requestCode == 272
				&& resultCode == 272
				&& data != null) {
			// base_id falls back to 0 when the extra is absent.
			baseId = data.getIntExtra("base_id", 0);
			baseName = data.getStringExtra("base_name");
			if (null != baseName) {
				baseNameView.setText(baseName);
				// A new upper-level pick blanks the lower-level label. For example, picking an
				// area and then changing the upper level leaves the area label empty and baseId
				// equal to the new upper id.
				areaNameView.setText("");
			}
		}
		if (requestCode == 528
				&& resultCode == 528
				&& data != null) {
			baseId = data.getIntExtra("base_id", 0);
			baseName = data.getStringExtra("base_name");
			if (null != baseName) {
				// A lower-level pick fills the area label and sets baseChanged.
				areaNameView.setText(baseName);
				baseChanged = true;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows the loading dialog, then hands the form and cover image to the uploader. In this class
	 * only onError dismisses the dialog.
	 */
	final void uploadShop() {
		loadingDialog = new LoadingDialog().createDialog(this, "");
		loadingDialog.show();
		ImageUploader imageUploader = ImageUploader.getInstance();
		imageUploader.setCallback(this);
		// The coordinates are read from the application at upload time and sent as String.valueOf
		// text.
		latitudeText = String.valueOf(app.getLatitude());
		longitudeText = String.valueOf(app.getLongitude());
		Map<String, String> params = new HashMap<String, String>();
		params.put("device", "1");
		// The session id and baseId go out as decimal strings.
		params.put("user_id", new StringBuilder(String.valueOf(session.getId())).toString());
		params.put("password", session.getPassword());
		params.put("base_id", new StringBuilder(String.valueOf(baseId)).toString());
		params.put("shopName", shopName);
		params.put("shopAddress", shopAddress);
		params.put("shopContact", shopContact);
		params.put("shopMobile", shopMobile);
		params.put("shopNote", shopNote);
		params.put("latitude", latitudeText);
		params.put("longitude", longitudeText);

		// The cover image is sent under the part name "image".
		imageUploader.upload(coverPath, "image", insertUrl, params);
	}

	@Override
	public void onProgress(int percentage) {
		Message message = Message.obtain();
		message.what = 5;
		message.arg1 = percentage;
		handler.sendMessage(message);
	}

	@Override
	public void onError(int error, String msg) {
		loadingDialog.dismiss();
		Message message = Message.obtain();
		message.what = 2;
		message.arg1 = error;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void onStateChanged(int state) {
		Message message = Message.obtain();
		message.what = 4;
		message.arg1 = state;
		handler.sendMessage(message);
	}

}
