/*
 * Opens CommodityDetailActivity for a tapped search result, passing the commodity's id and
 * isFromShop set to false. Tapping the first result gives position 1, which reads shops index 0.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final QueryResultActivity activity;
	
	ResultItemClickListener(QueryResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, CommodityDetailActivity.class);
		// the list has a header row, so positions are shifted by one
		intent.putExtra("commodity_id", ((Commodity) activity.shops.get(position-1)).getId());
		intent.putExtra("isFromShop", false);
		activity.startActivity(intent);
	}

}
