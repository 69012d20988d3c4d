/*
 * Opens OrderDetailActivity for the tapped order under request code 25. It passes the order id,
 * also kept in photoPath, and the activity's state parsed as an int.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.order.OrderDetailActivity;

import java.util.Map;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderActivity activity;

	OrderItemClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The list reports orders one position above their index, so position 1 reads
		// orders.get(0).
		this.activity.photoPath = (((String) ((Map) this.activity.orders
				.get(position - 1)).get("order_id")));
		Intent intent = new Intent();
		intent.setClass(this.activity, OrderDetailActivity.class);
		// state must be a numeric string, or parseInt throws NumberFormatException.
		intent.putExtra("state", Integer.parseInt(this.activity.state));
		intent.putExtra("order_id", this.activity.photoPath);
		this.activity.startActivityForResult(intent, 25);
	}
}
