/*
 * Records the clicked row's position, commodity id and commodity on the adapter's
 * PromoCommodityListActivity, then asks the activity to show a dialog confirming the push.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;

import com.brabelix.shops.user.model.Commodity;

class PushButtonClickListener implements View.OnClickListener {
	final PromoCommodityAdapter adapter;
	/**
	 * Captured at bind time, so they describe the row as it was when this listener was attached.
	 */
	private final int position;
	private final Commodity item;
	
	PushButtonClickListener(PromoCommodityAdapter adapter, int position,Commodity item){
		this.adapter=adapter;
		this.position=position;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		
		adapter.activity.statusFilter=position;
		adapter.activity.sortType=item.getId();
		adapter.activity.commodity=item;
		adapter.activity.showConfirmDialog("推送", "你确定要推送该商品吗？");
	}
	
}
