/*
 * Handles a tap on an order row's comment button. It stores the row's order id in photoPath and
 * the row position in totalPages, then opens CommentDialogActivity with the commodity and order
 * ids under request code 1.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;

import java.util.Map;

class CommentClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	private final Map order;

	private final int position;

	CommentClickListener(OrderAdapter adapter, Map order, int position) {
		this.adapter = adapter;
		this.order = order;

		this.position = position;
	}

	public void onClick(View v) {
		this.adapter.activity.photoPath = (((String) this.order.get("order_id")));
		// totalPages holds the row position here; OrderHandler removes the order at that index on
		// codes 544 and 546.
		this.adapter.activity.totalPages = this.position;
		Intent intent = new Intent();
		intent.setClass(this.adapter.activity, CommentDialogActivity.class);
		// The commodity id is read by position from the adapter's list rather than from the
		// captured order map.
		intent.putExtra("commodity_id", (String) ((Map) this.adapter.orders
				.get(position)).get("order_commodity_id"));
		intent.putExtra("order_id", this.adapter.activity.photoPath);
		this.adapter.activity.startActivityForResult(intent, 1);
	}
}
