/*
 * Opens GroupShareAddActivity for a tapped group order whose status is "2", passing its order_id
 * with request code 0x0101; a missing or different status does nothing.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.order.GroupShareAddActivity;

/**
 * 组队订单列表项点击监听器
 *
 */
class GroupOrderItemClickListener implements AdapterView.OnItemClickListener {

	final GroupOrderActivity activity;

	GroupOrderItemClickListener(GroupOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position is reduced by one before it indexes orderList, so position 1 reads entry 0.
		String state = (String) activity.orderList.get(position - 1).get(
				"status");

		if (state != null && state.equals("2")) {

			String orderID = (String) activity.orderList.get(position - 1).get(
					"order_id");
			Intent i = new Intent();
			i.setClass(activity, GroupShareAddActivity.class);
			i.putExtra("order_id", orderID);
			activity.startActivityForResult(i, 0x0101);
		}
	}

}
