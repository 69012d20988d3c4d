/*
 * Opens OrderDetailActivity for the tapped order in the first order tab, passing state 0 and the
 * order_id read from allList.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.order.OrderDetailActivity;

class OrderListState0ItemClickListener implements AdapterView.OnItemClickListener {

	final MyOrderListActivity activity;

	OrderListState0ItemClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击订单的索引是位置减1，因为有一个顶部头
		String orderID = (String) activity.allList.get(position - 1).get(
				"order_id");

		Intent i = new Intent();
		i.setClass(activity, OrderDetailActivity.class);
		i.putExtra("state", 0);
		i.putExtra("order_id", orderID);
		// All five order tab listeners use request code 25, so the code alone does not identify
		// the tab.
		activity.startActivityForResult(i, 25);
	}

}
