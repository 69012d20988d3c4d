/*
 * Wraps a result string and turns null into "", so getMessage never returns null.
 */
package com.brabelix.shops.user.bean.result;

/**
 * 支付结果
 */
public class BaseRequestResultBean {

	private String message = "";

	public BaseRequestResultBean(String result) {
		if (result != null) {
			message = result;
		}
	}

	public String getMessage() {
		return message;
	}
}
