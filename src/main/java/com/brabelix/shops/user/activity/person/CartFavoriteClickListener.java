/*
 * Click handler that opens the favorites screen from the cart with an explicit intent, without
 * finishing the cart activity.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CartFavoriteClickListener implements OnClickListener{
	
	final CartActivity activity;

	CartFavoriteClickListener(CartActivity cartActivity) {
		activity = cartActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FavoriteActivity.class);
		activity.startActivity(intent);
	}

}
