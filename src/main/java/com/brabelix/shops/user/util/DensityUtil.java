/*
 * Converts dip to pixels using the screen density, and resolves the stored download address
 * through HttpUtil's server override.
 */
package com.brabelix.shops.user.util;

import android.content.Context;

/**
 * dip 与像素换算
 */
public final class DensityUtil {

	/** 安装包下载地址 */
	private static final String[] URLS = { "http://203.0.113.10/68shops/apk/shops.apk" };

	private DensityUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5, cast to 5.
		return (int) (dip * scale + 0.5f);
	}

	public static int dip2px(Context context, float dip) {
		return dipToPx(context, dip);
	}

	public static int dpToPx(Context context, float dip) {
		return dipToPx(context, dip);
	}

	public static String getUrl(int index) {
		// An index outside URLS throws ArrayIndexOutOfBoundsException.
		return HttpUtil.resolve(URLS[index]);
	}
}
