/*
 * Cancel handler for the quantity editor: it returns result code 0 with the unchanged incoming
 * intent and closes the screen, so no new quantity reaches the caller.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

class CartCommodityNumCancelListener implements OnClickListener {
	final CartCommodityNumActivity activity;
	
	CartCommodityNumCancelListener(CartCommodityNumActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(0, activity.getIntent());
		activity.finish();
	}
}
