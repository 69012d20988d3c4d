/*
 * Handles the action button on an order row and picks its action from the status code captured at
 * bind time. Status "0" opens OrderSubmitActivity with the order id and number. Status "2" stores
 * the order id and asks the adapter to confirm receipt. Status "3" opens CommentDialogActivity.
 * Status "1", status "4" and null do nothing beyond recording the position.
 */
package com.brabelix.shops.user.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brabelix.shops.user.activity.order.OrderSubmitActivity;
import com.brabelix.shops.user.activity.person.CommentDialogActivity;

import java.util.Map;

// 操作按钮
class OrderActionClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final int position;
	private final String status;
	private final Map order;
	
	OrderActionClickListener(
			OrderAdapter adapter, int position, String status, Map order) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.status = status;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		// Recorded before the null check so that ConfirmReceiptRequestCallback later removes this
		// row; it is overwritten on every tap of any row.
		adapter.position = position;
		Log.i("---index---", adapter.position + "");
		if (status == null) return;
		if (status.equals("0")) { //待付款
			Intent intent = new Intent();
			intent.setClass(adapter.context, OrderSubmitActivity.class);
			intent.putExtra("order_id", (String) order.get("order_id"));
			intent.putExtra("order_no", (String) order.get("order_no"));
			adapter.context.startActivity(intent);
		} else if (status.equals("1")) { //待发货
			
		} else if (status.equals("2")) { //待收货
			// Must be stored before the dialog shows, because confirmReceipt, run from the
			// dialog's OK button, reads orderId from the adapter.
			adapter.orderId = (String) order.get("order_id");
			adapter.showConfirmDialog("确认收货", "如果您确实收到您的宝贝，请点击确认收货");
		} else if (status.equals("3")) { //待评价
			Intent intent = new Intent();
			intent.setClass(adapter.context, CommentDialogActivity.class);
			// The comment screen receives both the commodity id and the order id from the same
			// order Map.
			intent.putExtra("commodity_id", (String) order.get("order_commodity_id"));
			intent.putExtra("order_id", (String) order.get("order_id"));
			adapter.context.startActivity(intent);
		} else if (status.equals("4")) { //已完成
			
		}
	}
}
