/*
 * Closes the cart order success screen by finishing the owning activity when the attached view is
 * clicked.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;

/**
 * 返回
 *
 */
class CartOrderSuccessCloseListener implements View.OnClickListener {
	final CartOrderSuccessActivity activity;

	CartOrderSuccessCloseListener(CartOrderSuccessActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
