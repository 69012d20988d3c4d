/*
 * Opens CommodityListActivity for a tapped module, sending flag 1, the controller's mode value as
 * shop_id and the module id from cityList at the tapped position.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityListActivity;

class CommodityModuleClickListener implements AdapterView.OnItemClickListener {

	final MainController mainActivity;

	CommodityModuleClickListener(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(mainActivity.activity, CommodityListActivity.class);
		intent.putExtra("flag", 1);
		intent.putExtra("shop_id", mainActivity.mode);
		// The position indexes cityList directly, so the clicked list must show cityList in the
		// same order, as the CustomItemAdapter built in ShopHomeHandler does.
		intent.putExtra("module_id", mainActivity.cityList.get(position)
				.getModuleId());
		mainActivity.startActivity(intent);
	}
}
