/*
 * Delete-button handler that passes the click straight to the activity's showDeleteDialog, so the
 * click itself sends no request.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.view.View.OnClickListener;

class AddressUpdateDeleteClickListener implements OnClickListener {
	final AddressUpdateActivity activity;
	
	AddressUpdateDeleteClickListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}

}
