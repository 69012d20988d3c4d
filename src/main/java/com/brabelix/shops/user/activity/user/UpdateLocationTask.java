/*
 * Uploads the app's stored location for the logged-in user on a worker thread. It authenticates
 * with the user id and encrypted password kept on the login activity. A "success" status marks the
 * location as uploaded, so the login handler skips it next time. Any other status, bad JSON or a
 * null reply only logs and leaves the flag unset, so the upload runs again after a later login.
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

class UpdateLocationTask implements Runnable {
	private final LoginActivity activity;

	UpdateLocationTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", activity.userId+""));
		params.add(new BasicNameValuePair("password", activity.password));
		params.add(new BasicNameValuePair("location_x", activity.app.getLocationX()+""));
		params.add(new BasicNameValuePair("location_y", activity.app.getLocationY()+""));

		String result = HttpUtil.request("http://203.0.113.10/shopserver/user/updateUserLocation", params);
		if (result != null) {
			Log.i("---updateLocation---", result);
			try {
				JSONObject json = new JSONObject(result);
				// No handler message is posted on any path, so the login screen never waits on
				// this task.
				if (json.getString("status").equals("success")) {
					activity.app.setLocationUploaded(true);
					Log.i("---updateLocation--", "----success----");
				}else {
					Log.i("---updateLocation--", "----error----");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
