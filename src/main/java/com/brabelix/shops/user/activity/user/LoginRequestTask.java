/*
 * Posts the username and encrypted password to the login service on a worker thread. When the
 * reply's "data" field equals "success", it reads the nested user and its myshop object. It then
 * saves a User in the app, marks the app logged in and posts 0x901. Otherwise it posts the reply's
 * msg text with 0x902; a null reply or JSON error posts 0x903.
 */
package com.brabelix.shops.user.activity.user;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 网络请求线程
 */

class LoginRequestTask implements Runnable {
	private final LoginActivity activity;

	LoginRequestTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("username", activity.username));
		params.add(new BasicNameValuePair("password", activity.password));
		
		String result = HttpUtil.request("http://203.0.113.10/shopserver/client/client_login", params);
		
		
		if (result != null) {
			Log.i("---login-test--", "response received");
			try {
				JSONObject json = new JSONObject(result);
				// Success here is judged from the "data" field, while the other tasks check
				// "status".
				if (json.getString("data").equals("success")) {
					
					JSONObject user = json.getJSONObject("user");
					
					// Kept on the activity because the location and push-info upload tasks send
					// this id.
					activity.userId = user.getInt("user_id");
					
					JSONObject shop = user.getJSONObject("myshop");
					
					// activity.password here is the encrypted form set by the click listener, so
					// that form is what the app stores. The last argument comes from the myshop
					// object, so a reply without it throws and ends in 0x903.
					User u = new User(
							user.getInt("user_id"),
							user.getString("nickname"), 
							user.getString("user_phone"),
							user.getString("user_email"), 
							activity.password, 
							user.getString("mikey"),
							user.getInt("sex"), 
							user.getString("birth_date"),
							user.getString("signature"), 
							user.getString("phone"),
							user.getString("email"),  
							user.getString("createtime"), 
							user.getString("lasttime"),
							user.getString("lastip"), 
							user.getString("pic"), 
							user.getInt("reg_way"),
							user.getString("integral"), 
							user.getString("import_user"), 
							user.getString("push_id"),
							user.getString("channelId"), 
							shop.getInt("id"));
					activity.app.setUser(u);
					
					// The user is saved and the login flag set before 0x901 is posted, so the
					// handler's upload checks run against the new login.
					activity.app.setLoggedIn(true);
					
					activity.handler.sendEmptyMessage(0x00000901);
				} else {
					String msg = json.getString("msg");
					Message message = activity.handler.obtainMessage(0x00000902, msg);
					activity.handler.sendMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x00000903);
			}
		} else {
			activity.handler.sendEmptyMessage(0x00000903);
		}
	}
}
