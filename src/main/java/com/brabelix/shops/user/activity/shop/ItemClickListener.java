/*
 * Item click listener for the commodity list that takes no action when a row is tapped.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final MyShopCommoditysActivity activity;

	ItemClickListener(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
	}

}
