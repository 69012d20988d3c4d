/*
 * Handles the payment screen's clicks. Back returns RESULT_CANCELED. Tapping the Alipay row or its
 * check mark toggles canPay and its image. Submit requires canPay. It then builds the payment
 * string, shows a loading dialog and runs the Alipay call on a new thread, posting the result as
 * 2051.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 支付页面的点击事件：返回、选择支付宝、提交支付
 */
class OrderSubmitClickListener implements View.OnClickListener {

	final OrderSubmitActivity activity;

	OrderSubmitClickListener(OrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_submit_back_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.order_submit_alipay_lin:
		case R.id.order_submit_alipay_on:
			// The row and the check mark share one toggle, so tapping either one twice returns to
			// the unselected state.
			activity.canPay = !activity.canPay;
			activity.payCheckImage.setImageResource(activity.canPay ? R.drawable.check_selected : R.drawable.check_unselect);
			break;
		case R.id.order_submit_btn:
			if (!activity.canPay) {
				Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
				break;
			}
			// The payment string is the activity's order parameters, then an empty sign field,
			// then the activity's sign type, joined with "&".
			final String payInfo = activity.buildPayParams() + "&sign=\"\"&" + activity.getSignType();
			activity.loadingDialog = new LoadingDialog().create(activity, "");
			activity.loadingDialog.show();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// AliPay.pay is called on this worker thread, not the main thread, and its
					// returned string becomes obj of message 2051 for the handler.
					String result = new AliPay(activity, activity.handler).pay(payInfo);
					activity.handler.sendMessage(activity.handler.obtainMessage(2051, result));
				}
			}).start();
			break;
		}
	}
}
