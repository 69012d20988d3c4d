/*
 * Handles the members screen's buttons: back closes the screen, and the other two open the shop
 * info and add-commodity screens with the shop's id.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;

class MyShopMembersClickListener implements OnClickListener {
	
	MyShopMembersActivity activity;
	
	MyShopMembersClickListener(MyShopMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.myshop_members_back_btn:
			activity.finish();
			break;
		case R.id.members_myShop_info:
			activity.intent = new Intent();
			activity.intent.setClass(activity, MyShopInfoActivity.class);
			// Unlike the home screen, the id comes from activity.shop, so that field must be
			// non-null when these buttons are tapped.
			activity.intent.putExtra("shop_id", activity.shop.getId());
			activity.startActivity(activity.intent);
			break;
		case R.id.members_myShop_add:
			activity.intent = new Intent();
			activity.intent.setClass(activity, AddCommodityActivity.class);
			activity.intent.putExtra("shop_id", activity.shop.getId());
			activity.startActivity(activity.intent);
			break;
		}
		
	}

}
