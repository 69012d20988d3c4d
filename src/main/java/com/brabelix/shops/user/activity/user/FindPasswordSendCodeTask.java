/*
 * Requests a verification code for the phone number stored in the activity, on a worker thread. A
 * reply whose status is "success" stores the returned code in verifyCode and posts 0x824. Any
 * other status posts 0x825 with the reply's data text. A null reply or unparsable JSON posts
 * 0x826, so the handler gets one message per run.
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
 * @Description: 发送验证码
 * 
 */
class FindPasswordSendCodeTask implements Runnable {
	private final FindPasswordActivity activity;

	FindPasswordSendCodeTask(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("phone", activity.phone));
		String result = HttpUtil.request("http://203.0.113.10/shopserver/user/update_Pwd_SMS_reg", params);
		if (result != null) {
			Log.i("---SendCode---", "response received");
			try {
				JSONObject json = new JSONObject(result);
				// A missing "status" or "code" key throws JSONException and ends in the 0x826
				// path.
				if (json.getString("status").equals("success")) {
					activity.verifyCode = json.getString("code");
					activity.handler.sendEmptyMessage(0x00000824);
				} else {
					String msg = json.getString("data");
					Message message = activity.handler.obtainMessage(0x00000825, msg);
					activity.handler.sendMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x00000826);
			}
		} else {
			activity.handler.sendEmptyMessage(0x00000826);
		}
	}
}
