/*
 * Click listener for one promotion row; it copies the row's position and commodity id into the
 * adapter's activity, then opens that activity's confirmation dialog.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.model.Commodity;

class CancelPromoClickListener implements OnClickListener{
	final PromoCommodityAdapter2 adapter;
	private final int position;
	private final Commodity commodity;
	
	CancelPromoClickListener(PromoCommodityAdapter2 adapter, int position,Commodity commodity){
		this.adapter=adapter;
		this.position = position;
		this.commodity=commodity;
	}
	@Override
	public void onClick(View v) {
		// These shared activity fields are overwritten on every click, so they hold the values of
		// the last row tapped.
		adapter.activity.statusFilter=position;
		adapter.activity.sortType=commodity.getId();
		adapter.activity.showConfirmDialog("推送", "你确定要取消促销吗？");
		
		
	}

}
