/*
 * Dialog button listener bound to the commodity list screen that takes no action when a button is
 * pressed.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

	final MyShopCommoditysActivity activity;

	CancelDialogClickListener(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
