/*
 * Shows and edits one shop's details. onCreate needs a positive "shop_id" extra; with one it shows
 * a loading dialog and starts loadTask on a background thread, and without one it shows a toast
 * and finishes. bindShop copies the loaded shop into the text rows and four image slots.
 * onActivityResult writes one edited field into both its view and the shop. The back key returns
 * the shop to the caller with result code 1.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.NumberFormatUtil;
import com.brabelix.shops.user.view.LoadingDialog;

public class MyShopInfoActivity extends Activity {
	
	private ImageView backButton;
	private TextView nameView;
	private LinearLayout nameRow;
	private TextView nameValueView;
	private LinearLayout addressRow;
	private TextView addressView;
	private LinearLayout phoneRow;
	private TextView phoneView;
	private LinearLayout emailRow;
	private TextView emailView;
	private LinearLayout passRow;
	private TextView passView;
	private LinearLayout qqRow;
	private TextView qqView;
	private FrameLayout logoFrame;
	ImageView logoView;
	ImageView logoEditView;
	private FrameLayout bannerFrame;
	ImageView bannerView;
	ImageView bannerEditView;
	private FrameLayout frontFrame;
	ImageView frontView;
	ImageView frontEditView;
	private FrameLayout backFrame;
	ImageView backView;
	ImageView backEditView;
	
	/**
	 * Package-visible state for the helper classes; it starts at 0 and is not changed here.
	 */
	int loadState = 0;
	int shopId = -1;
	
	/**
	 * Stays null until a load supplies it. bindShop and onActivityResult both dereference it, so
	 * it must be set before either runs.
	 */
	Shop shop = null;
	Dialog loadingDialog;

	Handler handler;
	
	private AQuery imageLoader;
	
	/**
	 * Fills every text row from the shop, then each of the four image slots. A non-blank image
	 * path is appended to the server base, resolved by HttpUtil and loaded by AQuery; a null or
	 * blank path shows the nopic placeholder. It touches views, so it runs on the UI thread after
	 * shop and imageLoader are set.
	 */
	final void bindShop() {
		nameView.setText(shop.getProvince());
		nameValueView.setText(shop.getProvince());
		addressView.setText(shop.getCity());
		// The create time is normalized and then parsed as an int. Any failure, such as null,
		// non-numeric text or a value out of int range, leaves 0, and 0 is shown; a normalized
		// "123" shows "123".
		int createTimeValue = 0;
		try {
			String informalTime = NumberFormatUtil.normalize(shop.getCreateTime());
			createTimeValue = Integer.parseInt(informalTime);
		} catch (Exception e) {}
		
		
		phoneView.setText(createTimeValue + "");
		emailView.setText(shop.getName());
		passView.setText(shop.getCategory());
		qqView.setText(shop.getAddress());
		
		String logoImageUrl = shop.getPhone();
		// trim() makes an all-space path count as blank, so "  " also gets the placeholder. The
		// banner, front and back blocks below repeat the same check.
		if (logoImageUrl != null && !logoImageUrl.trim().equals("")) {
			logoImageUrl = "http://203.0.113.10/mall/" + logoImageUrl;
			imageLoader.id(logoView).image(HttpUtil.resolve(logoImageUrl));
		} else {
			logoView.setImageResource(R.drawable.nopic);
		}
		
		String bannerImageUrl = shop.getLogo();
		if (bannerImageUrl != null && !bannerImageUrl.trim().equals("")) {
			bannerImageUrl = "http://203.0.113.10/mall/" + bannerImageUrl;
			imageLoader.id(bannerView).image(HttpUtil.resolve(bannerImageUrl));
		} else {
			bannerView.setImageResource(R.drawable.nopic);
		}
		
		
		String frontImageUrl = shop.getIntro();
		if (frontImageUrl != null && !frontImageUrl.trim().equals("")) {
			frontImageUrl = "http://203.0.113.10/mall/" + frontImageUrl;
			imageLoader.id(frontView).image(HttpUtil.resolve(frontImageUrl));
		} else {
			frontView.setImageResource(R.drawable.nopic);
		}
		
		
		String backImageUrl = shop.getBusinessTime();
		if (backImageUrl != null && !backImageUrl.trim().equals("")) {
			backImageUrl = "http://203.0.113.10/mall/" + backImageUrl;
			imageLoader.id(backView).image(HttpUtil.resolve(backImageUrl));
		} else {
			backView.setImageResource(R.drawable.nopic);
		}
	}
	
	/**
	 * Handles only request and result code 2 with data. Keys 1 to 5 each update one view and one
	 * shop field, and any other key changes nothing. Because the shop is updated as well, the back
	 * key hands the edit back to the caller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent itemData) {
		if (requestCode == 2 && resultCode == 2 && itemData != null) {
			// update_item_key defaults to 1, so a reply without a key updates the first row.
			int itemKey = itemData.getIntExtra("update_item_key", 1);
			String itemValue = itemData.getStringExtra("update_item_value");
			switch (itemKey) {
			case 1:
				nameView.setText(itemValue);
				nameValueView.setText(itemValue);
				shop.setProvince(itemValue);
				break;
			case 2:
				addressView.setText(itemValue);
				shop.setCategory(itemValue);
				break;
			case 3:
				emailView.setText(itemValue);
				shop.setName(itemValue);
				break;
			case 4:
				passView.setText(itemValue);
				shop.setLicense(itemValue);
				break;
			case 5:
				qqView.setText(itemValue);
				shop.setAddress(itemValue);
				break;
			}
		}
	}


	/**
	 * Field initializers give these tasks and listeners this activity before onCreate sets the
	 * views or the handler.
	 */
	Runnable deleteTask = new ShopImageDeleteTask(this);
	Runnable loadTask = new ShopInfoLoadTask(this);
	
	View.OnClickListener clickListener = new MyShopInfoClickListener(this);
	
	View.OnLongClickListener longClickListener = new MyShopInfoLongClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshop_info_activity);
		// A missing extra reads as 0, which fails the > 0 check below.
		shopId = getIntent().getIntExtra("shop_id", 0);
		// Created before the load thread starts, so the loader can post to it.
		handler = new MyShopInfoHandler(this);
		if (shopId > 0) {
			loadingDialog = new LoadingDialog().create(this, "");
			loadingDialog.show();
			new Thread(loadTask).start();
		} else {
			Toast.makeText(this, "没有找到店铺", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		imageLoader = new AQuery(this);
		
		backButton = (ImageView) findViewById(R.id.shop_back_btn);
		nameView = (TextView) findViewById(R.id.shop_name);
		nameRow = (LinearLayout) findViewById(R.id.shop_name_item);
		nameValueView = (TextView) findViewById(R.id.shop_name_text);
		addressRow = (LinearLayout) findViewById(R.id.shop_address_item);
		addressView = (TextView) findViewById(R.id.shop_address_text);
		phoneRow = (LinearLayout) findViewById(R.id.shop_integral_item);
		phoneView = (TextView) findViewById(R.id.shop_integral_text);
		emailRow = (LinearLayout) findViewById(R.id.shop_contact_item);
		emailView = (TextView) findViewById(R.id.shop_contact_text);
		passRow = (LinearLayout) findViewById(R.id.shop_phone_item);
		passView = (TextView) findViewById(R.id.shop_phone_text);
		qqRow = (LinearLayout) findViewById(R.id.shop_note_item);
		qqView = (TextView) findViewById(R.id.shop_note_text);
		logoFrame = (FrameLayout) findViewById(R.id.pic_item_layout1);
		logoView = (ImageView) findViewById(R.id.shop_pic1);
		logoEditView = (ImageView) findViewById(R.id.delete_markView1);
		bannerFrame = (FrameLayout) findViewById(R.id.pic_item_layout2);
		bannerView = (ImageView) findViewById(R.id.shop_pic2);
		bannerEditView = (ImageView) findViewById(R.id.delete_markView2);
		frontFrame = (FrameLayout) findViewById(R.id.pic_item_layout3);
		frontView = (ImageView) findViewById(R.id.shop_pic3);
		frontEditView = (ImageView) findViewById(R.id.delete_markView3);
		backFrame = (FrameLayout) findViewById(R.id.pic_item_layout4);
		backView = (ImageView) findViewById(R.id.shop_pic4);
		backEditView = (ImageView) findViewById(R.id.delete_markView4);
		
		// Taps are wired to every text row except phoneRow and to the four edit markers; all of
		// them share one listener.
		backButton.setOnClickListener(clickListener);
		nameRow.setOnClickListener(clickListener);
		addressRow.setOnClickListener(clickListener);
		emailRow.setOnClickListener(clickListener);
		passRow.setOnClickListener(clickListener);
		qqRow.setOnClickListener(clickListener);
		logoEditView.setOnClickListener(clickListener);
		bannerEditView.setOnClickListener(clickListener);
		frontEditView.setOnClickListener(clickListener);
		backEditView.setOnClickListener(clickListener);
		
		// Long presses go on the frame around each image, while taps go on the edit marker inside
		// it.
		logoFrame.setOnLongClickListener(longClickListener);
		bannerFrame.setOnLongClickListener(longClickListener);
		frontFrame.setOnLongClickListener(longClickListener);
		backFrame.setOnLongClickListener(longClickListener);
		
	}
	
	/**
	 * On the back key, puts the current shop into the launching intent, sets result code 1 and
	 * finishes, so the caller receives any edits. The method returns false for every key, and it
	 * does not pass other keys to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean response = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = getIntent();
			intent.putExtra("shop", shop);
			setResult(1, intent);
			finish();
		}
		return response;
	}
}
