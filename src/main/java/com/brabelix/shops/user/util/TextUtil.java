/*
 * String helpers for display and passwords: truncation with an ellipsis, MD5 hex digests, quote
 * stripping and phone masking. limitLength, shorten and ellipsize are aliases of truncate.
 */
package com.brabelix.shops.user.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文本工具：截取显示长度、密码摘要
 */
public final class TextUtil {

	private TextUtil() {
	}

	/**
	 * 超过最大长度时截取前 max 个字符并加上省略号，null 返回空串
	 */
	public static String truncate(String text, int max) {
		if (text == null) {
			return "";
		}
		if (text.length() <= max) {
			return text;
		}
		// The result is max plus three characters: truncate("abcdef", 4) gives abcd...; a negative
		// max throws.
		return text.substring(0, max) + "...";
	}

	public static String limitLength(String text, int max) {
		return truncate(text, max);
	}

	public static String shorten(String text, int max) {
		return truncate(text, max);
	}

	public static String ellipsize(String text, int max) {
		return truncate(text, max);
	}

	/**
	 * 密码摘要：MD5，小写十六进制
	 */
	public static String encrypt(String text) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] digest;
		try {
			digest = md5.digest(text.getBytes("UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Two hex digits per byte, high nibble first, so leading zeros are kept: byte 0x0a
			// becomes 0a.
			hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}

	/**
	 * 转账密码与登录密码同样摘要；空密码仍为空串（调用方据此提示"请输入密码"）
	 */
	public static String encode(String text) throws NoSuchAlgorithmException {
		// Null does not match here, so encrypt throws NullPointerException on it.
		return "".equals(text) ? "" : encrypt(text);
	}

	/**
	 * 去掉首尾空白和会打断引号参数的双引号，null 返回空串
	 */
	public static String convert(String text) {
		if (text == null) {
			return "";
		}
		return text.trim().replace("\"", "");
	}

	/**
	 * 手机号隐藏中间四位（13800000001 -> 138****0001），其他文本原样返回
	 */
	public static String format(String text) {
		if (text != null && text.matches("1\\d{10}")) {
			return text.substring(0, 3) + "****" + text.substring(7);
		}
		return text;
	}
}
