/*
 * Negative button of the delete confirmation. It only dismisses the dialog, leaving the address
 * and the update screen untouched.
 */
package com.brabelix.shops.user.activity.address;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final AddressUpdateActivity activity;
	
	DeleteCancelListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
