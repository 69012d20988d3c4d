/*
 * Negative-button handler for the alert built in MyOrderActivity.showAlert; its body is empty, so
 * tapping cancel starts no order update.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final MyOrderActivity activity; //MyOrderActivity对象

	CancelClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
