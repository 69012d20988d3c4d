/*
 * Dialog button listener whose only effect is to dismiss the dialog it was clicked in.
 */
package com.brabelix.shops.user.activity.order;

import android.content.DialogInterface;

class OrderDetailCancelListener implements DialogInterface.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailCancelListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
