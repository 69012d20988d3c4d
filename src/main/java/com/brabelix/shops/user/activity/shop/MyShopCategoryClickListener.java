/*
 * Handles the buttons on the my-shop category screen. Back finishes it; the info and add buttons
 * each open MyShopInfoActivity or MyShopCategoryAddActivity with a fresh Intent.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;

class MyShopCategoryClickListener implements View.OnClickListener{

	final MyShopCategoryActivity activity;
	
	MyShopCategoryClickListener(MyShopCategoryActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.myshop_category_back_btn:
			activity.finish();
			break;
		case R.id.category_myShop_info:
			activity.intent=new Intent();
			activity.intent.setClass(activity, MyShopInfoActivity.class);
			// Only the shop id is passed here. The add screen below receives the whole shop
			// object, which putExtra accepts only because its type is Serializable or Parcelable.
			activity.intent.putExtra("shop_id", activity.shop.getShopId());
			activity.startActivity(activity.intent);
			break;
		case R.id.category_myShop_add:
			activity.intent=new Intent();
			activity.intent.setClass(activity, MyShopCategoryAddActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		}
		
	}
	
	
}
