/*
 * Opens the order detail screen for a tapped row, passing the order id and the state as an int,
 * and waits for a result with request code 24.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.order.OrderDetailActivity;

import java.util.Map;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderActivity activity; //MyOrderActivity对象

	OrderItemClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one so that list position 1 reads orders index 0, the first order.
		activity.orderId = (String) ((Map)activity.orders.get(position-1)).get("order_id");
		//订单详情
		Intent detailIntent = new Intent(); //intent 订单详情
		detailIntent.setClass(activity, OrderDetailActivity.class); //意图对象，指向订单详情
		// parseInt throws NumberFormatException if state is not a numeric string.
		detailIntent.putExtra("state", Integer.parseInt(activity.state)); //传递订单类型的状态
		detailIntent.putExtra("order_id", activity.orderId); //订单ID
		activity.startActivityForResult(detailIntent, 24); //请求码 24，返回时重新加载列表
	}
}
