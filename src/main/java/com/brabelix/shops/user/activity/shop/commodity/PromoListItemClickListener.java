/*
 * Row click listener for PromoCommodityListActivity; it holds the activity, but its onItemClick
 * body is empty, so row taps change nothing.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;
import android.widget.AdapterView;

class PromoListItemClickListener implements AdapterView.OnItemClickListener {
	final PromoCommodityListActivity activity;
	PromoListItemClickListener(PromoCommodityListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		
	}
	
}
