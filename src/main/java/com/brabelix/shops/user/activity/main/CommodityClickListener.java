/*
 * Opens CommodityDetailActivity for a tapped row, taking the commodity id from districtList at the
 * same position and setting isFromShop to true.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;

/**
 * 店铺服务的点击监听
 * 
 */
class CommodityClickListener implements AdapterView.OnItemClickListener {

	final MainController mainActivity;

	CommodityClickListener(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(mainActivity.activity,
				CommodityDetailActivity.class);
		// The position indexes districtList directly, so the clicked list must show districtList
		// in the same order.
		intent.putExtra("commodity_id", mainActivity.districtList.get(position)
				.getId());
		intent.putExtra("isFromShop", true);
		mainActivity.startActivity(intent);
	}
}
