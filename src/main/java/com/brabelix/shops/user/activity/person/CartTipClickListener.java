/*
 * Click handler that only shows a short toast saying the cart cannot be used yet and to place an
 * order directly instead.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class CartTipClickListener implements OnClickListener{

	final CartActivity activity;
	CartTipClickListener(CartActivity cartActivity){
		activity = cartActivity;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "暂不能使用购物车，请使用立即下单", Toast.LENGTH_SHORT).show();
	}

}
