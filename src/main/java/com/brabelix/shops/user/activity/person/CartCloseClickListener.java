/*
 * Closes the cart screen on click, reporting RESULT_CANCELED to the caller and handing back the
 * same intent that started the activity.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.view.View;

class CartCloseClickListener implements View.OnClickListener {

	final CartActivity activity;

	CartCloseClickListener(CartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}
}
