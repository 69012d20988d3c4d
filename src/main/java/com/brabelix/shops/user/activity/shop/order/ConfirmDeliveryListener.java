/*
 * Click handler for an order row's action button: stores the row's order id and list position on
 * the adapter's activity, then asks that activity to show a delivery confirmation alert.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.view.View;

import java.util.Map;

class ConfirmDeliveryListener implements View.OnClickListener {

	final MyOrderAdapter adapter;
	private final Map item;
	private final int position;
	
	ConfirmDeliveryListener(MyOrderAdapter adapter, Map item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The id and position are parked on the activity before the alert opens, so whatever
		// handles the alert's confirmation can read which order it applies to.
		adapter.activity.orderId = (String)item.get("order_id");
		adapter.activity.position = position;
		adapter.activity.showAlert("发货", "如果您确实已经给顾客发货了，请点击确定。");
	}

}
