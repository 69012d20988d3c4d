/*
 * Routes the detail screen's buttons: back and cancel close the screen, and the delivery button
 * opens a confirm-receipt dialog.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;

import com.brabelix.shops.user.R;

class OrderDetailClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_detail_activity_back_btn:
		case R.id.order_detail_cancel_button:
			// Result code 25 is set only after a receipt was confirmed, so the calling screen can
			// tell that the order changed.
			if (activity.resultChanged) {
				activity.setResult(25, activity.intent);
			}
			activity.finish();
			break;
		case R.id.order_detail_delivery_commodity_btn:
			activity.showAlertDialog("确认收货", "如果您确实收到您的宝贝，请点击确认收货");
			break;
		}
	}
}
