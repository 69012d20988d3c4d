package com.brabelix.shops.user.service;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on a worker thread. It posts the service's username and password to the login endpoint,
 * turns a successful JSON reply into a User stored on the application, and reports the result to
 * the handler as a message code. A successful reply sends 2385. A refusal sends 2386, carrying the
 * server's msg text. No response or any JSON parse error sends 2387.
 */
class LoginRequestTask implements Runnable{
	
	final LoginService service;
	private final Handler handler;

	LoginRequestTask(LoginService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void run() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("device", "1"));
		nvps.add(new BasicNameValuePair("username", service.username));
		nvps.add(new BasicNameValuePair("password", service.password));
		String responseStr = HttpUtil.post(
				"http://203.0.113.10/68shops/client/client_login", nvps);
		if (responseStr != null) {
			try {
				JSONObject response = new JSONObject(responseStr);
				// The JSON "data" field decides the outcome, and a missing field throws, which is
				// reported as 2387.
				String data = response.getString("data");
				if (data.equals("success")) {
					JSONObject userObj = response.getJSONObject("user");
					// The user id is kept on the service because the follow-up location and push
					// uploads send it.
					service.userId = userObj.getInt("user_id");
					JSONObject shopObj = userObj.getJSONObject("myshop");
					// Every listed field must be present, or getInt/getString throws and nothing
					// is stored. The password comes from the service, not from the reply.
					User user = new User(
							userObj.getInt("user_id"),
							userObj.getString("nickname"),
							userObj.getString("user_phone"),
							userObj.getString("user_email"), service.password,
							userObj.getString("mikey"),
							userObj.getInt("sex"),
							userObj.getString("birth_date"),
							userObj.getString("signature"),
							userObj.getString("phone"),
							userObj.getString("email"),
							userObj.getString("createtime"),
							userObj.getString("lasttime"),
							userObj.getString("lastip"), userObj.getString("pic"),
							userObj.getInt("reg_way"),
							userObj.getString("integral"),
							userObj.getString("import_user"),							
							userObj.getString("push_id"),
							userObj.getString("channelId"),
							shopObj.getInt("id"));
					// The user and logged-in flag are set before the success message so that state
					// is in place when the handler runs.
					service.app.setUser(user);
					service.app.setLoggedIn(true);
					handler.sendEmptyMessage(2385);
				} else {
					String msg = response.getString("msg");
					// The server text travels as the message obj, though the handler's 2386 branch
					// does not read it.
					Message hmsg = handler.obtainMessage(2386, msg);
					handler.sendMessage(hmsg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(2387);
			}
		} else {
			handler.sendEmptyMessage(2387);
		}
	}

}
