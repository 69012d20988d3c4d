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

import com.a.a_2;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;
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
	
	int loadState = 0;
	int shopId = -1;
	
	Shop shop = null;
	Dialog loadingDialog;

	Handler handler;
	
	private a_2 imageLoader;
	
	final void bindShop() {
		nameView.setText(shop.getProvince());
		nameValueView.setText(shop.getProvince());
		addressView.setText(shop.getCity());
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
		if (logoImageUrl != null && !logoImageUrl.trim().equals("")) {
			logoImageUrl = "http://203.0.113.10/mall/" + logoImageUrl;
			imageLoader.a(logoView).a(logoImageUrl);
		} else {
			logoView.setImageResource(R.drawable.common_no_photo);
		}
		
		String bannerImageUrl = shop.getLogo();
		if (bannerImageUrl != null && !bannerImageUrl.trim().equals("")) {
			bannerImageUrl = "http://203.0.113.10/mall/" + bannerImageUrl;
			imageLoader.a(bannerView).a(bannerImageUrl);
		} else {
			bannerView.setImageResource(R.drawable.common_no_photo);
		}
		
		
		String frontImageUrl = shop.getIntro();
		if (frontImageUrl != null && !frontImageUrl.trim().equals("")) {
			frontImageUrl = "http://203.0.113.10/mall/" + frontImageUrl;
			imageLoader.a(frontView).a(frontImageUrl);
		} else {
			frontView.setImageResource(R.drawable.common_no_photo);
		}
		
		
		String backImageUrl = shop.getBusinessTime();
		if (backImageUrl != null && !backImageUrl.trim().equals("")) {
			backImageUrl = "http://203.0.113.10/mall/" + backImageUrl;
			imageLoader.a(backView).a(backImageUrl);
		} else {
			backView.setImageResource(R.drawable.common_no_photo);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent itemData) {
		if (requestCode == 2 && resultCode == 2 && itemData != null) {
			int itemKey = itemData.getIntExtra("update_item_key", 1);
			String itemValue = itemData.getStringExtra("update_item_value");
			switch (itemKey) {
			case 1:
				nameView.setText(itemValue);
				nameValueView.setText(itemValue);
				shop.setLicense(itemValue);
				break;
			case 2:
				addressView.setText(itemValue);
				shop.setCategory(itemValue);
				break;
			case 3:
				emailView.setText(itemValue);
				shop.setId(itemValue);
				break;
			case 4:
				passView.setText(itemValue);
				shop.setBusinessTime(itemValue);
				break;
			case 5:
				qqView.setText(itemValue);
				shop.setName(itemValue);
				break;
			}
		}
	}


	Runnable saveTask = new ShopImageDeleteTask(this);
	Runnable loadTask = new ShopInfoLoadTask(this);
	
	View.OnClickListener clickListener = new MyShopInfoClickListener(this);
	
	View.OnLongClickListener longClickListener = new MyShopInfoLongClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shop_info_act);
		shopId = getIntent().getIntExtra("shop_id", 0);
		if (shopId > 0) {
			loadingDialog = new LoadingDialog().create(this, "");
			loadingDialog.show();
			new Thread(loadTask).start();
		} else {
			Toast.makeText(this, "没有找到店铺", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		imageLoader = new a_2(this);
		
		backButton = (ImageView) findViewById(R.id.shop_info_back_btn);
		nameView = (TextView) findViewById(R.id.shop_name_txt);
		nameRow = (LinearLayout) findViewById(R.id.shop_name_row);
		nameValueView = (TextView) findViewById(R.id.shop_name_edit);
		addressRow = (LinearLayout) findViewById(R.id.shop_address_row);
		addressView = (TextView) findViewById(R.id.shop_address_edit);
		phoneRow = (LinearLayout) findViewById(R.id.shop_phone_row);
		phoneView = (TextView) findViewById(R.id.shop_phone_edit);
		emailRow = (LinearLayout) findViewById(R.id.shop_email_row);
		emailView = (TextView) findViewById(R.id.shop_email_edit);
		passRow = (LinearLayout) findViewById(R.id.shop_pass_row);
		passView = (TextView) findViewById(R.id.shop_pass_edit);
		qqRow = (LinearLayout) findViewById(R.id.shop_qq_row);
		qqView = (TextView) findViewById(R.id.shop_qq_edit);
		logoFrame = (FrameLayout) findViewById(R.id.shop_logo_frame);
		logoView = (ImageView) findViewById(R.id.shop_logo_view);
		logoEditView = (ImageView) findViewById(R.id.shop_logo_update_view);
		bannerFrame = (FrameLayout) findViewById(R.id.shop_banner_frame);
		bannerView = (ImageView) findViewById(R.id.shop_banner_view);
		bannerEditView = (ImageView) findViewById(R.id.shop_banner_update_view);
		frontFrame = (FrameLayout) findViewById(R.id.shop_id_front_frame);
		frontView = (ImageView) findViewById(R.id.shop_id_front_view);
		frontEditView = (ImageView) findViewById(R.id.shop_id_front_update_view);
		backFrame = (FrameLayout) findViewById(R.id.shop_id_back_frame);
		backView = (ImageView) findViewById(R.id.shop_id_back_view);
		backEditView = (ImageView) findViewById(R.id.shop_id_back_update_view);
		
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
		
		logoFrame.setOnLongClickListener(longClickListener);
		bannerFrame.setOnLongClickListener(longClickListener);
		frontFrame.setOnLongClickListener(longClickListener);
		backFrame.setOnLongClickListener(longClickListener);
		
		handler = new MyShopInfoHandler(this);
	}
	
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
