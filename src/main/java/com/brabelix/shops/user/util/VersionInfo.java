/*
 * Reads this app's own version code and version name from the package manager. If the lookup fails
 * with NameNotFoundException, they fall back to 0 and an empty string.
 */
package com.brabelix.shops.user.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本号与版本名
 */
public final class VersionInfo {

	private VersionInfo() {
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getInfo(context);
		return info == null ? "" : info.versionName;
	}

	private static PackageInfo getInfo(Context context) {
		try {
			// Flags 0 asks for no extra package details; only versionCode and versionName are
			// read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
