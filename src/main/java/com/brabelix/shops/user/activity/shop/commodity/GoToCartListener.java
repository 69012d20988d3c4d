/*
 * Dialog button listener that opens CartActivity from the commodity detail screen; the detail
 * screen is not finished, and the dialog and button index are not consulted.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.DialogInterface;
import android.content.Intent;

import com.brabelix.shops.user.activity.person.CartActivity;

/**
 * 跳转至购物车
 *
 */
class GoToCartListener implements DialogInterface.OnClickListener {
	
	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;
	
	GoToCartListener(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(activity, CartActivity.class);
		activity.startActivity(intent);
	}

}
