/*
 * Prepares numeric text for Integer.parseInt by cutting off everything from the first dot.
 */
package com.brabelix.shops.user.util;

/**
 * 数字文本整理：去掉小数部分，供 Integer.parseInt 使用
 */
public final class NumberFormatUtil {

	private NumberFormatUtil() {
	}

	/**
	 * "120.0" -> "120"，null 或空白 -> "0"
	 */
	public static String format(String number) {
		if (number == null || number.trim().length() == 0 || "null".equals(number.trim())) {
			return "0";
		}
		String text = number.trim();
		int dot = text.indexOf('.');
		if (dot >= 0) {
			text = text.substring(0, dot);
		}
		// Input such as ".5" becomes empty and so returns "0"; signs and other characters pass
		// through unchanged.
		return text.length() == 0 ? "0" : text;
	}

	public static String normalize(String number) {
		return format(number);
	}
}
