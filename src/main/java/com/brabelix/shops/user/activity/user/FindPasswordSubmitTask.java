/*
 * Sends the phone number and new password to the server on a worker thread and reports the outcome
 * to the activity's handler. Status "success" posts 0x821, which closes the screen with RESULT_OK.
 * Other statuses post 0x822 carrying the reply's data text, and a null reply or bad JSON posts
 * 0x823. The handler dismisses the loading dialog for all three codes, whichever path is taken.
 */
package com.brabelix.shops.user.activity.user;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 
 * @Description: 提交信息
 * 
 */
class FindPasswordSubmitTask implements Runnable {
	private final FindPasswordActivity activity;

	FindPasswordSubmitTask(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// phone and newPassword are written by the click listener just before this thread starts.
		params.add(new BasicNameValuePair("phone", activity.phone));
		params.add(new BasicNameValuePair("password", activity.newPassword));
		params.add(new BasicNameValuePair("device", "1"));
		String result = HttpUtil.request("http://203.0.113.10/shopserver/user/UserSetPassword", params);
		if (result != null) {
			Log.i("---runnable--", result);
			try {
				JSONObject json = new JSONObject(result);
				if (json.getString("status").equals("success")) {
					activity.handler.sendEmptyMessage(0x00000821);
				} else {
					String msg = json.getString("data");
					Message message = activity.handler.obtainMessage(0x00000822, msg);
					activity.handler.sendMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x00000823);
			}
		} else {
			activity.handler.sendEmptyMessage(0x00000823);
		}
	}
}
