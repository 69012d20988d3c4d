/*
 * Asks the server to send a registration code to activity.phone and reports back through the
 * handler. It sends 2052 when data is success and 2053 with the server's msg otherwise. It sends
 * 2054 on a null response or unreadable JSON.
 */
package com.brabelix.shops.user.activity.user;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class RegisterPhoneCodeTask implements Runnable {
	final RegisterPhoneActivity activity;

	RegisterPhoneCodeTask(RegisterPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("phone", activity.phone));
		String result = HttpUtil.post("http://203.0.113.10/mall/user/UserPhoneRegCode", params);
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// These codes differ from the register task's 2049 to 2051 because both tasks post
				// to the same RegisterPhoneHandler.
				if (jsonObject.getString("data").equals("success")) {
					activity.handler
							.sendEmptyMessage(2052);
				} else {
					String str_error = jsonObject.getString("msg");
					Message msg = activity.handler.obtainMessage(
										2053,	str_error);
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler
						.sendEmptyMessage(2054);
			}
		} else {
			activity.handler
					.sendEmptyMessage(2054);
		}
	}
}
