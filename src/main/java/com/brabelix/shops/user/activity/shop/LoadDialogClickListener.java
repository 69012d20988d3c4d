/*
 * On a dialog button press, closes that dialog, shows a new loading dialog stored as the
 * activity's deleteDialog, and starts the activity's moreTask on a new thread.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.DialogInterface;

import com.brabelix.shops.user.view.LoadingDialog;

class LoadDialogClickListener implements DialogInterface.OnClickListener {

	final MyShopCommoditysActivity activity;

	LoadDialogClickListener(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.deleteDialog = new LoadingDialog().create(activity, "");
		activity.deleteDialog.show();
		new Thread(activity.moreTask).start();
	}

}
