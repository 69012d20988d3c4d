/*
 * Closes PromoCommodityListActivity by calling its finish method when the bound view is clicked.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;

class PromoListBackListener implements View.OnClickListener {
	final PromoCommodityListActivity activity;
	PromoListBackListener(PromoCommodityListActivity activity){
		this.activity = activity;
	}

	
	
		
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
