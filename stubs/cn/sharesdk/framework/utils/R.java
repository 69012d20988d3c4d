/*
 * Stand-in for ShareSDK's resource helper (not served by any registry): only the cache folder
 * where the app writes the pictures it shares.
 */
package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

public class R {

	/** The share cache folder (made if missing), or its sub-folder, ending with a separator. */
	public static String getCachePath(Context context, String folder) {
		File dir = new File(context.getCacheDir(), folder == null ? "ShareSDK" : "ShareSDK/" + folder);
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}
}
