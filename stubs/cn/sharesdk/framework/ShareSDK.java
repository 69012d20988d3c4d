/*
 * Stand-in for ShareSDK (not served by any registry): the share service is not rebuilt.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
