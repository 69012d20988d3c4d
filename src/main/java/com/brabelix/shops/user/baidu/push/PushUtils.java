/*
 * Static helpers for the push setup. One reads a string meta-data entry from the app's manifest;
 * the others save and read the bind state as text under "bind_flag" in the default
 * SharedPreferences.
 */
package com.brabelix.shops.user.baidu.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class PushUtils {

	public static String DEFAULT_VALUE = "";

	/*
	 * 依据名称获取 AndroidManifest.xml 的 meta-data 信息
	 */
	public static String getMetaDataValue(Context context, String metaKey) {
		Bundle metaData = null;
		String value = null;
		// Returns null for a null context or key, for a missing meta-data bundle, and for a key
		// absent from the bundle. A NameNotFoundException is swallowed and ends with the same
		// null.
		if (null == context || null == metaKey) {
			return value;
		}
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				value = (String) metaData.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		return value;
	}

	/*
	 * 保存绑定的状态，同时保存在 SharedPreferences 中。
	 */
	public static void saveBindFlag(Context context, boolean ok) {
		// The state is stored as the text "ok" or "not" rather than as a boolean. commit writes it
		// before returning.
		String flag = "not";
		if (ok) {
			flag = "ok";
		}
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("bind_flag", flag);
		editor.commit();
	}

	public static boolean isBound(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// Only "ok", in any letter case, counts as bound. "not" and a missing key, which defaults
		// to "", both give false.
		return "ok".equalsIgnoreCase(sp.getString("bind_flag", ""));
	}
}
