/*
 * Posts the phone registration form to the register URL the email flow also uses, with reg_way 0.
 * The form carries the verification code and sends the invite value as import_user. It reports
 * 2049 on success, 2050 with the server's msg, or 2051 on a null response or unreadable JSON.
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

class RegisterPhoneTask implements Runnable {
	final RegisterPhoneActivity activity;

	RegisterPhoneTask(RegisterPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("phone", activity.phone));
		params.add(new BasicNameValuePair("reg_code", activity.code));
		params.add(new BasicNameValuePair("password", activity.password));
		params.add(new BasicNameValuePair("reg_way", "0"));
		params.add(new BasicNameValuePair("shop_id", "0"));
		params.add(new BasicNameValuePair("import_user", activity.invite));
		String result = HttpUtil.post("http://203.0.113.10/mall/user/register", params);
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// A missing data or msg key throws JSONException and is reported as 2051, the same
				// as no response at all.
				if (jsonObject.getString("data").equals("success")) {
					activity.handler
							.sendEmptyMessage(2049);
				} else {
					String str_error = jsonObject.getString("msg");
					Message msg = activity.handler.obtainMessage(
							2050, str_error);
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler
						.sendEmptyMessage(2051);
			}
		} else {
			activity.handler
					.sendEmptyMessage(2051);
		}
	}
}
