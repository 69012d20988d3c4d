/*
 * Closes the promo commodities activity by calling its finish method when the bound view is
 * clicked.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;

class PromoCommoditysBackListener implements View.OnClickListener {
	final PromoCommoditysActivity activity;
	PromoCommoditysBackListener(PromoCommoditysActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
