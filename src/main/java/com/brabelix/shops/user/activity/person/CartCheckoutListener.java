/*
 * Runs when the checkout dialog is confirmed. It builds a comma-separated list of the checked cart
 * items' ids into cartText, shows a loading dialog, then starts refreshTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import android.content.DialogInterface;

import com.brabelix.shops.user.view.LoadingDialog;

import java.util.Map;

class CartCheckoutListener implements DialogInterface.OnClickListener {
	final CartActivity activity;

	CartCheckoutListener(CartActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		boolean[] checkeds = this.activity.adapter.getCheckedFlags();
		this.activity.cartText = "";
		// comma-separated ids of the checked items
		for (int i = 0; i < this.activity.cartItems.size(); i++) {
			// checkeds is indexed in step with cartItems, so the flags array must be at least as
			// long as the item list.
			if (checkeds[i] != false) {
				int id = ((Integer) ((Map) this.activity.cartItems.get(i))
						.get("id")).intValue();
				this.activity.cartText = (this.activity.cartText + id + ",");
			}
		}
		// Drops the trailing comma: checked ids 4 and 9 build "4,9," and end as "4,9".
		this.activity.cartText = this.activity.cartText.substring(0,
				this.activity.cartText.length() - 1);
		this.activity.loadingDialog = new LoadingDialog().create(this.activity, "");
		this.activity.loadingDialog.show();
		new Thread(this.activity.refreshTask).start();
	}
}
