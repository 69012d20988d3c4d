/*
 * Row click listener for the promo commodities list; it holds the activity, but its onItemClick
 * body is empty, so row taps change nothing.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;
import android.widget.AdapterView;

class PromoCommoditysItemClickListener implements AdapterView.OnItemClickListener {
	final PromoCommoditysActivity activity;
	PromoCommoditysItemClickListener(PromoCommoditysActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		
	}
	
}
