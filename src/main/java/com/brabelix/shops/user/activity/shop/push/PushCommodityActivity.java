/*
 * Screen where a shop picks a promotion commodity and a set of nearby users and pushes the
 * commodity to them. The choose rows start selector screens for a result. Each selector hands its
 * choice over through MyApplication rather than the result intent, and onActivityResult reads it
 * back to fill the commodity panel or the user grid. Submit runs PushTask on a thread, and
 * PushResultHandler clears the selection after a successful push. The click listener, task and
 * handler are package-private classes that read and write this activity's fields directly.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ShopAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;

import java.util.List;

public class PushCommodityActivity extends Activity {

	private Intent intent;
	private ImageLoader imageLoader;
	private ImageView backButton;
	// 推送消息
	private TextView pushButton;
	LinearLayout commodityLayout;

	private ImageView commodityImage;
	private TextView commodityNameText;
	private TextView discountPriceText;
	private TextView priceText;

	private LinearLayout selectCommodityLayout;
	private LinearLayout selectUserLayout;

	TextView pushTipText; // 选中商品后显示的提示
	// 显示选择用户网格
	private GridView userGrid;
	ShopAdapter userAdapter;

	Shop shop; // 商家信息
	User userInfo; // 用户信息
	Handler handler; // 消息处理函数

	private MyApplication app;

	/**
	 * This stays null until the user selector returns; PushClickListener checks for null and empty
	 * before pushing.
	 */
	List selectedUsers = null; // 已经选中用户
	Commodity selectedCommodity = null; // 当前选中商品

	String userIds = ""; // 当前选中用户的Id列表
	int commodityId = -1; // 当前选中商品的Id

	Dialog progressDialog;

	/**
	 * The listener and task are created during field initialization, before onCreate; they only
	 * read activity fields when they run.
	 */
	View.OnClickListener clickListener = new PushClickListener(this);
	Runnable pushRunnable = new PushTask(this);

	public void onActivityResult(int requestCode, int resultCode, Intent noticeIntent) {
		// Request and result codes must both match: the user selector returns 788 from
		// NearUserClickListener, and the commodity branch requires 787 for both.
		if (requestCode == 788 && resultCode == 788) {
			// The intent is only checked for null; the chosen users themselves come from
			// MyApplication.getPushUsers.
			if (noticeIntent != null) {
				selectedUsers = ((MyApplication) getApplication()).getPushUsers();
				// A null or empty selection still replaces selectedUsers, but the grid keeps its
				// previous adapter.
				if (selectedUsers != null && selectedUsers.size() > 0) {
					Log.i("pushUsers.size", new StringBuilder(String.valueOf(selectedUsers.size())).toString());
					userAdapter = new ShopAdapter(PushCommodityActivity.this, selectedUsers);
					userGrid.setAdapter(userAdapter);
				}
			}
		} else if (requestCode == 787 && resultCode == 787) {
			if (noticeIntent != null) {
				selectedCommodity = ((MyApplication) getApplication()).getPushCommodity();
				if (selectedCommodity != null) {
					commodityNameText.setText(selectedCommodity.getCommodity()); // 设置商品名称
					String url = selectedCommodity.getPic(); // 图片地址
					// A missing or blank picture path shows the nopic drawable; otherwise the
					// relative path is appended to the server base URL.
					if (url == null || url.trim().equals("")) {
						commodityImage.setImageResource(R.drawable.nopic);
					} else {
						url = "http://203.0.113.2/store/".concat(url);
						// The image loader is created lazily for the first commodity that has a
						// picture, and is reused afterwards.
						if (imageLoader == null) {
							imageLoader = new ImageLoader(PushCommodityActivity.this);
						}
						imageLoader.target(commodityImage).load(url, true, true, 200, 0);
					}
					discountPriceText.setText(new StringBuilder(String.valueOf(selectedCommodity.getDiscountPrice())).toString());
					priceText.setText(new StringBuilder(String.valueOf(selectedCommodity.getPrice())).toString());
					// The regular price is drawn struck through by OR-ing the strike flag into the
					// paint's existing flags, next to the discount price.
					priceText.getPaint().setFlags(priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					commodityLayout.setVisibility(View.VISIBLE);
					pushTipText.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_commodity_activity);
		backButton = (ImageView) findViewById(R.id.push_commodity_back_btn);
		pushButton = (TextView) findViewById(R.id.push_commodity_submit);
		commodityLayout = (LinearLayout) findViewById(R.id.push_commodity_info_panel);
		commodityImage = (ImageView) findViewById(R.id.push_activity_commodity_pic);
		commodityNameText = (TextView) findViewById(R.id.push_activity_commodity_name);
		discountPriceText = (TextView) findViewById(R.id.push_activity_commodity_promoPrice);
		priceText = (TextView) findViewById(R.id.push_activity_commodity_price);
		selectCommodityLayout = (LinearLayout) findViewById(R.id.push_activity_choose_commodity);
		selectUserLayout = (LinearLayout) findViewById(R.id.push_activity_choose_user);
		backButton = (ImageView) findViewById(R.id.push_commodity_back_btn);
		pushTipText = (TextView) findViewById(R.id.push_commodity_tag);
		userGrid = (GridView) findViewById(R.id.push_activity_gridview);
		app = (MyApplication) getApplication();
		userInfo = app.getCurrentUser();
		intent = getIntent();
		// The shop must arrive as a serializable "shop" extra; PushClickListener reads its id when
		// a choose row is tapped.
		shop = (Shop) intent.getSerializableExtra("shop");
		backButton.setOnClickListener(clickListener);
		pushButton.setOnClickListener(clickListener);
		selectCommodityLayout.setOnClickListener(clickListener);
		selectUserLayout.setOnClickListener(clickListener);
		// The handler is assigned in onCreate, before any click can start PushTask, which sends
		// its result to it.
		handler = new PushResultHandler(this);
	}

}
