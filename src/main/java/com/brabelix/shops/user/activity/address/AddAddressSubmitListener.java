/*
 * Submit-button handler for the add screen. It copies the four text fields into the activity's
 * shared fields and asks the activity to validate them; if they pass, it runs loadRunnable on a
 * worker thread behind a loading dialog.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.view.LoadingDialog;

class AddAddressSubmitListener implements OnClickListener {
	final AddressAddActivity activity;
	
	AddAddressSubmitListener(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.receiveName = activity.nameEdit.getText().toString();
		activity.mobile = activity.phoneEdit.getText().toString();
		activity.phone = activity.zipEdit.getText().toString();
		activity.fullAddress = activity.detailEdit.getText().toString();

		if (activity.validate(activity.receiveName, activity.mobile,
				activity.fullAddress)) {
			Thread thread = new Thread(activity.loadRunnable);
			// The dialog is created and shown before the thread starts, so the handler that later
			// dismisses it finds it already set.
			activity.progressDialog = new LoadingDialog().create(activity, "");
			activity.progressDialog.show();
			thread.start();
		}
	}
}
