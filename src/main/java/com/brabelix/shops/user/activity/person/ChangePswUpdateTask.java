/*
 * Background body that posts the phone, the encrypted current password and the new password to the
 * update endpoint, then turns the reply into one message for activity.handler. A JSON reply whose
 * status is "success" gives 2065. Any other status gives 2066, with the reply's "data" string as
 * obj. A null reply or unparsable JSON gives 2067. Each branch sends exactly one message, and the
 * handler needs it to dismiss the dialog and clear isSaved.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ChangePswUpdateTask implements Runnable {

	final ChangePswActivity activity;

	ChangePswUpdateTask(ChangePswActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> pairList = new ArrayList<BasicNameValuePair>();
		pairList.add(new BasicNameValuePair("username", activity.phone));
		pairList.add(new BasicNameValuePair("password", activity.nickname));
		pairList.add(new BasicNameValuePair("", activity.account));
		pairList.add(new BasicNameValuePair("device", "1"));
		// A null result is handled below as a failed request.
		String msg = HttpUtil.post("http://203.0.113.2/store/user/updateUserPwd", pairList);
		if (msg != null) {
			Log.i("======updatepws=====", msg);
			try {
				JSONObject jsonObject = new JSONObject(msg);
				String status = jsonObject.getString("status");
				if (status.equals("success")) {
					activity.handler.sendEmptyMessage(2065);
				} else {
					// A reply without "data" throws JSONException here and ends up as 2067.
					String info = jsonObject.getString("data");
					Message message = activity.handler.obtainMessage(2066, info);
					activity.handler.sendMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(2067);
			}
		} else {
			activity.handler.sendEmptyMessage(2067);
		}
	}

}
