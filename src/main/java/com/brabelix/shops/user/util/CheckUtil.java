/*
 * Static input checks that return false for null instead of throwing.
 */
package com.brabelix.shops.user.util;

/**
 * 输入校验
 */
public final class CheckUtil {

	private CheckUtil() {
	}

	/** 11 位、以 1 开头的手机号 */
	public static boolean isMobileNumber(String text) {
		// matches tests the whole string, so 12 digits or a leading 0 fail.
		return text != null && text.matches("1\\d{10}");
	}

	/** 只含数字（非空） */
	public static boolean isNumeric(String text) {
		return text != null && text.matches("\\d+");
	}

	/** 非空且不全是空白，也不是 "null" */
	public static boolean isValid(String text) {
		return text != null && text.trim().length() > 0 && !"null".equals(text.trim());
	}
}
