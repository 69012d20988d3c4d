/*
 * Handles a tap on an order row's confirm-receipt button. It records the order id in photoPath and
 * the row position in totalPages, then asks the activity to show its confirmation dialog.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;

import java.util.Map;

class ConfirmReceiptClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	private final Map order;
	private final int position;

	ConfirmReceiptClickListener(OrderAdapter adapter, Map order, int position) {
		this.adapter = adapter;
		this.order = order;

		this.position = position;
	}

	public void onClick(View v) {
		this.adapter.activity.photoPath = (((String) this.order.get("order_id")));
		this.adapter.activity.totalPages = this.position;
		adapter.activity.showConfirmDialog("确认收货", "如果您确实收到您的宝贝，请点击确认收货");
	}
}
