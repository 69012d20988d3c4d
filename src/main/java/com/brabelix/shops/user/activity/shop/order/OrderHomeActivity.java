/*
 * Builds the order menu screen for the shop passed in the "shop" extra: a back button and five
 * category rows, all wired to one OrderHomeClickListener. The rows are looked up in onCreate and
 * only get their click handler there, so any choice based on which view was tapped is made in that
 * shared listener.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;

public class OrderHomeActivity extends Activity {
	
	private ImageView backButton;
	private LinearLayout allOrdersLayout; //全部订单
	private LinearLayout pendingPayLayout; //待付款
	private LinearLayout pendingDeliveryLayout; //待发货
	private LinearLayout pendingReceiveLayout; //已发货 (待收货)
	private LinearLayout pendingReviewLayout; //待评论
	
	private Intent intent;
	
	/**
	 * Package-visible and set from the intent in onCreate, so it is null until onCreate runs.
	 */
	Shop shop;
	
	/**
	 * Created during construction with this activity, before onCreate has found any views.
	 */
	View.OnClickListener clickListener = new OrderHomeClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_home_activity);
		
		intent = getIntent();
		shop = (Shop) intent.getSerializableExtra("shop");
		
		backButton = (ImageView) findViewById(R.id.back_order_home_btn);
		allOrdersLayout = (LinearLayout) findViewById(R.id.order_home_over);
		pendingPayLayout = (LinearLayout) findViewById(R.id.order_home_nopayment);
		pendingDeliveryLayout = (LinearLayout) findViewById(R.id.order_home_nosend);
		pendingReceiveLayout = (LinearLayout) findViewById(R.id.order_home_noreceive);
		pendingReviewLayout = (LinearLayout) findViewById(R.id.order_home_comment);

		backButton.setOnClickListener(clickListener);
		pendingPayLayout.setOnClickListener(clickListener);
		pendingDeliveryLayout.setOnClickListener(clickListener);
		pendingReceiveLayout.setOnClickListener(clickListener);
		pendingReviewLayout.setOnClickListener(clickListener);
		allOrdersLayout.setOnClickListener(clickListener);
		
	}

}
