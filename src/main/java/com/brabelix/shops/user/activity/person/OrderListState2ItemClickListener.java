/*
 * Opens OrderDetailActivity for the tapped order in the unshipped tab, passing state 2 and its
 * order_id, with request code 25.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.order.OrderDetailActivity;

class OrderListState2ItemClickListener implements AdapterView.OnItemClickListener {

	final MyOrderListActivity activity;

	OrderListState2ItemClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is reduced by one before it indexes unshippedList, so position 1 reads
		// entry 0.
		String orderID = (String) activity.unshippedList.get(position - 1).get(
				"order_id");

		Intent i = new Intent();
		i.setClass(activity, OrderDetailActivity.class);
		i.putExtra("state", 2);
		i.putExtra("order_id", orderID);
		activity.startActivityForResult(i, 25);
	}

}
