/*
 * Closes the route map screen and hands result code 0x101 back to whoever started it.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ShopRouteMapActivity activity;

	public CloseClickListener(ShopRouteMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set before finish() so the result reaches the caller; the launching intent itself is
		// returned as the result data.
		activity.setResult(0x101, activity.getIntent());
		activity.finish();
	}

}
