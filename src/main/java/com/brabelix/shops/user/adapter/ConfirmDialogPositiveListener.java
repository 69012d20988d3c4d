/*
 * On the OK button of the confirm-receipt dialog, closes the dialog, shows a loading dialog and
 * starts the receipt request.
 */
package com.brabelix.shops.user.adapter;

import android.content.DialogInterface;

import com.brabelix.shops.user.view.LoadingDialog;

class ConfirmDialogPositiveListener implements DialogInterface.OnClickListener {

	final OrderAdapter adapter;
	
	ConfirmDialogPositiveListener(OrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Kept in adapter.progressDialog so ConfirmReceiptRequestCallback can dismiss it when the
		// reply arrives.
		adapter.progressDialog = new LoadingDialog().createDialog(adapter.context, "");
		adapter.progressDialog.show();
		adapter.confirmReceipt();
	}
	
}
