/*
 * Opens the detail screen for a tapped commodity row, passing only the commodity's id as the
 * commodity_id extra.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.model.Commodity;

/**
 * 点击list中的子项目转发监听器
 *
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	
	/** 持有外部类引用 */
	private final CommodityListActivity activity;
	
	ItemClickListener(CommodityListActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, CommodityDetailActivity.class);
		//减去列表头占用的一项
		int realPosition = position - 1;
		//装载商品id
		int commodityId = ((Commodity) activity.commodities.get(realPosition)).getId();
		//把商品id传给下一个界面
		intent.putExtra("commodity_id", commodityId);
		activity.startActivity(intent);
	}
	
}
