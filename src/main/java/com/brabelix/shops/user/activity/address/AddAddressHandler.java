/*
 * Receives the outcome codes that AddAddressTask posts. Code 149 dismisses the loading dialog and
 * finishes with result code 1; code 150 only dismisses the dialog, so the form stays open for
 * another try.
 */
package com.brabelix.shops.user.activity.address;

import android.os.Handler;
import android.os.Message;

class AddAddressHandler extends Handler {
	final AddressAddActivity activity;
	
	AddAddressHandler(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 149:
			activity.progressDialog.dismiss();
			activity.setResult(1, activity.getIntent());
			activity.finish();
			break;

		case 150:
			activity.progressDialog.dismiss();
			break;

		}
	}
}
