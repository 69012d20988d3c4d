/*
 * Opens the add-commodity screen for the current shop, passing the shop id as the "shop_id" extra
 * and using request code 5 so the returning result can be told apart.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;

class AddCommodityOpenListener implements View.OnClickListener {

	final MyShopCommoditysActivity activity;
	
	AddCommodityOpenListener(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, AddCommodityActivity.class);
		i.putExtra("shop_id", activity.shopId);
		activity.startActivityForResult(i, 5);
	}

}
