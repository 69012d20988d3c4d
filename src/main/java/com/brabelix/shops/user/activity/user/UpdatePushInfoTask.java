/*
 * Uploads the push id and channel id for the logged-in user on a worker thread, using the user id
 * and encrypted password from the login activity. A "success" status marks push info as uploaded
 * in the app. Other statuses, bad JSON or a null reply only log and leave the flag unset, so the
 * login handler starts the upload again on a later login.
 */
package com.brabelix.shops.user.activity.user;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 网络请求线程
 */

class UpdatePushInfoTask implements Runnable {
	private final LoginActivity activity;

	UpdatePushInfoTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", activity.userId+""));
		params.add(new BasicNameValuePair("password", activity.password));
		// pushId and channelId are copied from the app by the login handler just before it starts
		// this thread.
		params.add(new BasicNameValuePair("push_id", activity.pushId));
		params.add(new BasicNameValuePair("channelId", activity.channelId));

		String result = HttpUtil.request("http://203.0.113.10/shopserver/user/updateUserPushInfo", params);
		if (result != null) {
			Log.i("---updatePushInfo---", result);
			try {
				JSONObject json = new JSONObject(result);
				if (json.getString("status").equals("success")) {
					activity.app.setPushInfoUploaded(true);
					Log.i("---updatePushInfo--", "----success----");
				}else {
					Log.i("---updatePushInfo--", "----error----");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
