/*
 * Cancel-button handler for the add-address screen. It finishes the activity with result code 0,
 * which is Activity.RESULT_CANCELED, and passes back the original intent unchanged.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.view.View.OnClickListener;

class AddAddressCancelListener implements OnClickListener {
	final AddressAddActivity activity;
	
	AddAddressCancelListener(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(0, activity.getIntent());
		activity.finish();
	}

}
