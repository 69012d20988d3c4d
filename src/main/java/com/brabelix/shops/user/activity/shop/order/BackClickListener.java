/*
 * Closes the order list screen when its back button is tapped, ending MyOrderActivity through
 * finish.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyOrderActivity activity; //MyOrderActivity对象

	BackClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish(); //关闭订单列表界面
	}
}
