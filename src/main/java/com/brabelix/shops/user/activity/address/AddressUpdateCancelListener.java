/*
 * Cancel-button handler for the update screen. It finishes with result code 0
 * (Activity.RESULT_CANCELED) and the original intent, and sends nothing to the server.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.view.View.OnClickListener;

class AddressUpdateCancelListener implements OnClickListener {
	final AddressUpdateActivity activity;
	
	AddressUpdateCancelListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(0, activity.getIntent());
		activity.finish();
	}

}
