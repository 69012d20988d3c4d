/*
 * Cancel button handler that closes the payment screen, returning RESULT_CANCELED with the intent
 * that started it.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.view.View;

class OrderPaymentCancelListener implements View.OnClickListener {

	final OrderPaymentActivity activity;

	OrderPaymentCancelListener(OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}
}
