/*
 * Stand-in for the Alipay mobile payment SDK (not served by any registry): a billing service.
 * No payment goes through here; every order comes back unpaid.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	public AliPay(Activity activity, Handler handler) {
	}

	/** Pays the signed order string: always answers that the order is not paid. */
	public String pay(String orderInfo) {
		return "订单未支付";
	}
}
