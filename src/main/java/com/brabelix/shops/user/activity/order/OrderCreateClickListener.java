/*
 * Handles taps on the order creation screen: leaving with a cancel result, adding or choosing a
 * delivery address, and stepping the quantity between 1 and 100000 with a recalculated total. It
 * also handles submitting the order. Submission requires an addressId other than -1; it then shows
 * a loading dialog and runs the activity's submit task on a new thread.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.address.AddressAddActivity;
import com.brabelix.shops.user.activity.address.AddressSelectActivity;
import com.brabelix.shops.user.view.LoadingDialog;

class OrderCreateClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	OrderCreateClickListener(OrderCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.order_create_back_btn : // 返回
				activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
				activity.finish();
				break;
			case R.id.order_create_select_address_btn : // 收货地址
				// An addressId of -1 means there is no address yet, so the add screen opens with
				// request code 1; otherwise the select screen opens with request code 2.
				if (activity.addressId == -1) {
					Intent intent = new Intent();
					intent.setClass(activity, AddressAddActivity.class);
					activity.startActivityForResult(intent, 1);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, AddressSelectActivity.class);
					activity.startActivityForResult(intent, 2);
				}
				break;
			case R.id.order_create_commodity_num_sub : // 数量减按钮
				// After a decrement the quantity can always increase again, so plus is re-enabled
				// first; minus is disabled once the quantity reaches 1.
				activity.plusButton.setEnabled(true);
				if (activity.quantity > 1) {
					activity.quantity = activity.quantity - 1;
					activity.quantityText.setText(new StringBuilder().append(activity.quantity).toString());
				}
				if (activity.quantity == 1) {
					activity.minusButton.setEnabled(false);
				}
				// BigDecimal does the multiply without double drift and rounds half-up to cents;
				// for example, 19.99 × 3 gives 59.97.
				activity.totalPrice = BigDecimal.valueOf(activity.unitPrice).multiply(BigDecimal.valueOf(activity.quantity)).setScale(2, RoundingMode.HALF_UP).doubleValue();
				activity.totalText.setText(new StringBuilder().append(activity.totalPrice).append("元").toString());
				break;
			case R.id.order_create_commodity_num_add : // 数量加按钮
				activity.minusButton.setEnabled(true);
				if (activity.quantity < 100000) {
					activity.quantity = activity.quantity + 1;
					activity.quantityText.setText(new StringBuilder().append(activity.quantity).toString());
				}
				if (activity.quantity == 100000) {
					activity.plusButton.setEnabled(false);
				}
				activity.totalPrice = BigDecimal.valueOf(activity.unitPrice).multiply(BigDecimal.valueOf(activity.quantity)).setScale(2, RoundingMode.HALF_UP).doubleValue();
				activity.totalText.setText(new StringBuilder().append(activity.totalPrice).append("元").toString());
				break;
			case R.id.order_create_submit_btn : // 提交订单
				// addressText receives the trimmed order note here; the request task sends it as
				// user_note.
				activity.addressText = activity.remarkEdit.getText().toString().trim(); // 订单留言
				if (activity.addressId == -1) {
					Toast.makeText(activity, "亲，您还没有选择收货地址呢", Toast.LENGTH_SHORT).show();
				} else {
					activity.loadingDialog = new LoadingDialog().create(activity, "");
					activity.loadingDialog.show();
					Thread thread = new Thread(activity.submitRunnable);
					thread.start();
				}
				break;
		}
	}

}
