/*
 * Handles the cancel button of the confirm-receipt dialog; its click handler does nothing, so no
 * request is sent.
 */
package com.brabelix.shops.user.adapter;

import android.content.DialogInterface;

class ConfirmDialogNegativeListener implements DialogInterface.OnClickListener {

	final OrderAdapter adapter;
	
	ConfirmDialogNegativeListener(OrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
