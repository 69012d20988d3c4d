/*
 * Records on the owning activity which row and commodity id a delete applies to, then asks for
 * confirmation. The handler later reads these shared fields: the id when the deletion runs, and
 * the row index when its result removes the row.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;

import com.brabelix.shops.user.model.Commodity;

class DeleteClickListener implements View.OnClickListener {

	final CommodityListAdapter adapter;
	private final int position;
	private final Commodity commodity;

	DeleteClickListener(CommodityListAdapter a, int p, Commodity c) {
		this.adapter = a;
		this.position = p;
		this.commodity = c;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.fetchCount = position;
		adapter.activity.requestCount = commodity.getId();
		adapter.activity.showAlert("删除", "你确定要删除该商品吗？");
	}

}
