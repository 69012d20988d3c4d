/*
 * Reacts to the login task's three outcome codes on the handler's thread, dismissing the loading
 * dialog first for every message. On success it starts the location and push-info uploads when the
 * app holds that data but has not yet uploaded it, then closes the screen. A server error shows
 * its text and clears the app's user.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoginHandler extends Handler {
	private final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dialog.dismiss();

		switch (msg.what) {
		case 0x00000901:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();

			if (!activity.app.isLocationUploaded() && activity.app.hasLocation()) {
				new Thread(activity.updateLocationTask).start();
			}
			
			if (!activity.app.isPushInfoUploaded() && activity.app.hasPushInfo()) {
				// Copied onto the activity because the push-info task reads pushId and channelId
				// from there.
				activity.pushId = activity.app.getPushId();
				activity.channelId = activity.app.getChannelId();
				new Thread(activity.updatePushInfoTask).start();
			}
			

			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case 0x00000902:
			String error = (String) msg.obj;
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			activity.app.clearUser();
			break;
		case 0x00000903:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
