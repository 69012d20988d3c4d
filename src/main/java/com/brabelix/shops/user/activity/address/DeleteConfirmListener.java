/*
 * Positive button of the delete confirmation. It closes the question dialog, shows a loading
 * dialog, and then starts the activity's loadRunnable on a new thread. This order means the
 * loading dialog exists before any reply can arrive.
 */
package com.brabelix.shops.user.activity.address;

import android.content.DialogInterface;

import com.brabelix.shops.user.view.LoadingDialog;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final AddressUpdateActivity activity;
	
	DeleteConfirmListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.progressDialog = (new LoadingDialog()).create(activity, "");
		activity.progressDialog.show();
		(new Thread(activity.loadRunnable)).start();
	}
}
