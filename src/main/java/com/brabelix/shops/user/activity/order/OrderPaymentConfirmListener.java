/*
 * Encrypts the trimmed password from the box and hands it to the activity's checkPassword. Only a
 * passing check returns result code 8 and closes the screen.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;

import com.brabelix.shops.user.util.TextUtil;

/**
 * 确认使用B币：校验密码后返回结果码8
 */
class OrderPaymentConfirmListener implements View.OnClickListener {

	final OrderPaymentActivity activity;

	OrderPaymentConfirmListener(OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passwordEdit.getText().toString().trim();
		// An empty entry skips encryption and is checked as the empty string.
		if (!"".equals(password)) {
			try {
				password = TextUtil.encrypt(password);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// When the check fails, the screen stays open and nothing is returned.
		if (activity.checkPassword(password)) {
			activity.setResult(8, activity.getIntent());
			activity.finish();
		}
	}
}
