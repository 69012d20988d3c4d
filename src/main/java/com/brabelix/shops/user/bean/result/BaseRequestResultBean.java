package com.brabelix.shops.user.bean.result;

/**
 * 支付结果：resultStatus={..};memo={..};result={..}
 */
public class BaseRequestResultBean {

	private String message = "";

	public BaseRequestResultBean(String result) {
		if (result == null) {
			return;
		}
		for (String part : result.split(";")) {
			if (part.startsWith("memo=")) {
				message = part.substring("memo=".length()).replace("{", "").replace("}", "");
			}
		}
	}

	public String getMessage() {
		return message;
	}
}
