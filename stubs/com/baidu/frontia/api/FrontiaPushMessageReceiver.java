/*
 * Stand-in for the Baidu push SDK's receiver base: the push service is not rebuilt. A tapped
 * notification's broadcast (the SDK's click action and extras) is handed to onNotificationClicked;
 * nothing else sends these callbacks but the app's own code and tests.
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	/** The action and extras of the SDK's broadcast for a tapped notification. */
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK",
			EXTRA_TITLE = "notification_title", EXTRA_DESCRIPTION = "notification_content",
			EXTRA_CUSTOM_CONTENT = "extra_extra_custom_content";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
			onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
					intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);
}
