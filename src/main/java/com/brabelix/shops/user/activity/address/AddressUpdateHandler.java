/*
 * Handles outcomes from the update screen's workers: UpdateAddressTask posts 151 or 152, and
 * DeleteAddressTask posts 153 or 144. The success codes 151 and 153 finish the screen with result
 * code 1; the failure codes 144 and 152 only dismiss the dialog.
 */
package com.brabelix.shops.user.activity.address;

import android.os.Handler;
import android.os.Message;

class AddressUpdateHandler extends Handler {
	final AddressUpdateActivity activity;
	
	AddressUpdateHandler(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 144:
			activity.progressDialog.dismiss();
			break;

		case 151:
			activity.progressDialog.dismiss();
			activity.setResult(1, activity.getIntent());
			activity.finish();
			break;

		case 152:
			activity.progressDialog.dismiss();
			break;

		case 153:
			activity.progressDialog.dismiss();
			activity.setResult(1, activity.getIntent());
			activity.finish();
			break;

		default:
			break;
		}
	}
}
