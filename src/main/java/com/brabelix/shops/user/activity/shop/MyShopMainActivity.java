/*
 * Hub screen for shop management. All thirteen menu tiles share one click listener. When the
 * current user's getShopId value is positive, it shows a loading dialog and fetches the shop on a
 * background thread with loadTask, after setting the handler. A child activity that returns
 * request and result code 1024 with data closes this screen as well.
 */
package com.brabelix.shops.user.activity.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.view.LoadingDialog;

public class MyShopMainActivity extends Activity {
	
	private LinearLayout menuLayout1;
	private LinearLayout menuLayout2;
	private LinearLayout menuLayout3;
	private LinearLayout menuLayout4;
	private LinearLayout menuLayout5;
	private LinearLayout menuLayout6;
	private LinearLayout menuLayout7;
	private LinearLayout menuLayout8;
	private LinearLayout menuLayout9;
	private LinearLayout menuLayout10;
	private LinearLayout menuLayout11;
	private LinearLayout menuLayout12;
	private LinearLayout menuLayout13;
	Intent intent;
	private MyApplication app;
	
	Handler handler;
	Dialog loadingDialog;
	
	/**
	 * Holds the current user's getShopId value. Only its sign is tested here: a positive value
	 * means there is a shop to load.
	 */
	int shopCount;
	
	/**
	 * Not set in this class; it remains null unless a helper assigns it.
	 */
	Shop shop;
	
	View.OnClickListener clickListener = new MyShopMainClickListener(this);
	
	Runnable loadTask = new MyShopLoadTask(this);

	/**
	 * Only 1024/1024 with non-null data finishes this activity; every other result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1024 && resultCode == 1024 && data != null) {
			finish();
		} 
	}

	@SuppressLint("HandlerLeak")
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.my_shop_main_activity);
			
			menuLayout1 = (LinearLayout) findViewById(R.id.myShop_info);
			menuLayout2 = (LinearLayout) findViewById(R.id.myShop_add);
			menuLayout3 = (LinearLayout) findViewById(R.id.myShop_commditys);
			menuLayout4 = (LinearLayout) findViewById(R.id.myShop_promos);
			menuLayout5 = (LinearLayout) findViewById(R.id.myShop_category);
			menuLayout6 = (LinearLayout) findViewById(R.id.myShop_push);
			menuLayout7 = (LinearLayout) findViewById(R.id.myShop_BB_transfer);
			menuLayout8 = (LinearLayout) findViewById(R.id.myShop_BB_bill);
			menuLayout9 = (LinearLayout) findViewById(R.id.myShop_Orders);
			menuLayout10 = (LinearLayout) findViewById(R.id.myShop_envelope);
			menuLayout11 = (LinearLayout) findViewById(R.id.myShop_members);
			menuLayout12 = (LinearLayout) findViewById(R.id.myShop_near);
			menuLayout13 = (LinearLayout) findViewById(R.id.myShop_exit);
			
			menuLayout1.setOnClickListener(clickListener);
			menuLayout2.setOnClickListener(clickListener);
			menuLayout3.setOnClickListener(clickListener);
			menuLayout4.setOnClickListener(clickListener);
			menuLayout5.setOnClickListener(clickListener);
			menuLayout7.setOnClickListener(clickListener);
			menuLayout8.setOnClickListener(clickListener);
			menuLayout9.setOnClickListener(clickListener);
			menuLayout10.setOnClickListener(clickListener);
			menuLayout11.setOnClickListener(clickListener);
			menuLayout12.setOnClickListener(clickListener);
			menuLayout13.setOnClickListener(clickListener);
			// Wiring order does not matter here, since every tile shares the same listener.
			menuLayout6.setOnClickListener(clickListener);
			
			app = (MyApplication) getApplication();
			// getCurrentUser() is dereferenced directly, so a current user must exist when this
			// screen opens.
			shopCount = app.getCurrentUser().getShopId();
			handler = new MyShopMainHandler(this);
			// Zero or a negative value skips the load; the screen still shows and shop stays null.
			if (shopCount > 0 ) {
				loadingDialog = new LoadingDialog().create(this, "");
				loadingDialog.show();
				new Thread(loadTask).start();
			} 
			
		}
}
