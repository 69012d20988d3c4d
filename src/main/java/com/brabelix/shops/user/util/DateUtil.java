/*
 * Null-tolerant date formatting and parsing that creates a new SimpleDateFormat on each call, so
 * no formatter is shared between threads.
 */
package com.brabelix.shops.user.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public final class DateUtil {

	private DateUtil() {
	}

	/**
	 * 按格式输出日期，null 返回空串
	 */
	public static String format(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		// Locale.CHINA fixes month and weekday names whatever the device locale is.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static String formatDate(Date date, String pattern) {
		return format(date, pattern);
	}

	/**
	 * 按格式解析日期，解析不了返回 null
	 */
	public static Date parse(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			// parse(String) accepts a parsable prefix and ignores trailing characters; a
			// ParseException gives null.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
