/*
 * Creates a new module for a shop. The user picks a photo, which comes back through
 * onActivityResult with request code 6, and types a name; submit then posts both to the add-module
 * endpoint through ImageUploader. The DownloadCallback methods turn each upload event into a
 * Message for the handler: code 5 carries progress, 2 an error and 4 a state change. onCreate must
 * run first because submit and the callbacks use the shop, user and handler it sets.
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
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DownloadCallback;
import com.brabelix.shops.user.util.ImageUploader;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class MyShopCategoryAddActivity extends Activity implements DownloadCallback {

	private ImageView backButton;
	private ImageView photoView;
	EditText moduleNameEdit;
	private TextView submitView;
	
	/**
	 * Stays null until a photo comes back; submit passes it to the uploader as it stands.
	 */
	String photoPath = null;
	/**
	 * Not set in this class; submit reads it as it stands, so it must hold the name before submit
	 * runs.
	 */
	String moduleName;
	private Dialog loadingDialog;
	private Intent intent;
	private MyApplication app;
	private User userInfo;
	private Shop shop;
	private static String moduleUrl = "http://203.0.113.10/mall/shop/add_Module";
	private Handler handler;
	
	View.OnClickListener clickListener = new MyShopCategoryAddClickListener(this);
	
	/**
	 * Shows the loading dialog and registers this activity as the uploader's callback before
	 * upload starts, so no early event is lost. It then builds the form fields: device fixed to
	 * "1", the shop and user ids as text, the module name and the user's password. The photo is
	 * sent as the "image" part.
	 */
	final void submit() {
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		ImageUploader uploader = ImageUploader.getInstance();
		uploader.setCallback(this);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("device", "1");
		// Appending "" turns the numeric id into its decimal text, so 42 becomes "42".
		params.put("shop_id", shop.getId() + "");
		params.put("module_name", moduleName);
		params.put("user_id", userInfo.getId() + "");
		params.put("password", userInfo.getPassword());
		
		uploader.upload(photoPath, "image", moduleUrl, params);
	}
	
	/**
	 * Posts code 5 with the progress value in arg1.
	 */
	@Override
	public void onProgress(int progress) {
		Message message = Message.obtain();
		message.what = 5;
		message.arg1 = progress;
		handler.sendMessage(message);
	}

	/**
	 * Dismisses the loading dialog first, then posts code 2 with the status in arg1 and the
	 * message text in obj.
	 */
	@Override
	public void onError(int statusCode, String msg) {
		loadingDialog.dismiss();
		Message message = Message.obtain();
		message.what = 2;
		message.arg1 = statusCode;
		message.obj = msg;
		handler.sendMessage(message);
	}

	/**
	 * Posts code 4 with the new state in arg1.
	 */
	@Override
	public void onStateChanged(int state) {
		Message message = Message.obtain();
		message.what = 4;
		message.arg1 = state;
		handler.sendMessage(message);
	}
	
	/**
	 * Only request code 6 with RESULT_OK is handled. The returned path is kept for the upload and
	 * also decoded to preview in photoView; any other result leaves both unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 6) {
			photoPath = data.getStringExtra("photo_path");
			Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
			photoView.setImageBitmap(bitmap);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shop_category_add_activity);
		
		backButton = (ImageView) findViewById(R.id.myshop_add_category_back_btn);
		photoView = (ImageView) findViewById(R.id.myshop_category_add_pic);
		moduleNameEdit = (EditText) findViewById(R.id.myshop_category_add_name);
		submitView = (TextView) findViewById(R.id.myshop_category_add_submit);
		
		backButton.setOnClickListener(clickListener);
		photoView.setOnClickListener(clickListener);
		submitView.setOnClickListener(clickListener);
		
		intent = getIntent();
		shop = (Shop) intent.getSerializableExtra("shop");
		
		app = (MyApplication) getApplication();
		userInfo = app.getCurrentUser();
		
		// Created at the end of onCreate; every callback above posts to it.
		handler = new CategoryAddHandler(this);
	}
}
