/*
 * Back-button click handler for the cart screen: it hands the screen's own intent back with result
 * code 0 and closes the activity.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

class CartBackClickListener implements OnClickListener{
	
	final CartActivity activity;

	CartBackClickListener(CartActivity cartActivity) {
		activity = cartActivity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(0, activity.getIntent());
		activity.finish();
		
	}

}
