/*
 * Dialog button listener holding the AddCommodityActivity it was built for; a click on any button
 * runs no code.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.DialogInterface;

class AddCommodityDialogListener implements DialogInterface.OnClickListener {
	final AddCommodityActivity activity;

	AddCommodityDialogListener(AddCommodityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
