/*
 * Save-button handler for the update screen. It copies the four text fields into nameValue,
 * phoneValue, zipValue and detailValue, and validates name, phone and detail through the activity.
 * If they pass, it runs saveRunnable on a new thread behind a freshly shown loading dialog.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.view.LoadingDialog;

class AddressUpdateSubmitListener implements OnClickListener {
	final AddressUpdateActivity activity;
	
	AddressUpdateSubmitListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.nameValue = activity.nameEdit.getText().toString();
		activity.phoneValue = activity.phoneEdit.getText().toString();
		activity.zipValue = activity.zipEdit.getText().toString();
		activity.detailValue = activity.detailEdit.getText().toString();

		if (activity.validate(activity.nameValue, activity.phoneValue,
				activity.detailValue)) {
			Thread thread = new Thread(activity.saveRunnable);
			activity.progressDialog = new LoadingDialog().create(activity, "");
			activity.progressDialog.show();
			thread.start();
		}
	}
	
}
