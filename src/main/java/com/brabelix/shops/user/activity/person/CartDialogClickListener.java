/*
 * Dialog button callback that keeps a reference to the cart activity; its click method takes no
 * action for any button.
 */
package com.brabelix.shops.user.activity.person;

import android.content.DialogInterface;

class CartDialogClickListener implements DialogInterface.OnClickListener{
	
	final CartActivity activity;

	CartDialogClickListener(CartActivity cartActivity) {
		activity = cartActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
	}

}
