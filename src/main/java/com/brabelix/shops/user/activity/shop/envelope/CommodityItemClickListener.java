/*
 * Opens the commodity detail screen for a tapped row of the daily list. It passes the id of the
 * matching commodity from the activity's dailyEnvelopes and sets isFromShop to false.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;

/**
 * 列表项目点击事件监听
 */
class CommodityItemClickListener implements AdapterView.OnItemClickListener {

	final DailyPreferentialActivity activity;

	CommodityItemClickListener(DailyPreferentialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, CommodityDetailActivity.class);
		// 列表首项为下拉刷新头部，故位置减一
		intent.putExtra("commodity_id", ((Commodity) activity.dailyEnvelopes.get(position-1)).getId());
		intent.putExtra("isFromShop", false);
		activity.startActivity(intent);
	}
	
}
