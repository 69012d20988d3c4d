/*
 * Looks up a user on a worker thread, sending pendingPhone as the username. On success
 * receiverUser is built from the reply and 309 is posted. A null reply, a non-success status, or
 * any missing or mistyped field posts 310.
 */
package com.brabelix.shops.user.activity.integral;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

class UserLookupLoader implements Runnable {
	final TransferToUserActivity activity;
	
	UserLookupLoader(TransferToUserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("username", activity.pendingPhone));
		
		String data = HttpUtil.request("http://203.0.113.10/mall/user/getUserByusername", params);
		
		if (data != null) {
			try {
				JSONObject json = new JSONObject(data);
				String status = json.getString("status");
				if (status != null && status.equals("success")) {
					JSONObject jsonObject = json.getJSONObject("user");
					// myshop must be present as an object. If it is absent, getJSONObject throws
					// JSONException and the lookup ends as 310, even when the user fields
					// themselves were valid.
					JSONObject shopObj = jsonObject.getJSONObject("myshop");
					// receiverUser is assigned before 309 is posted because the handler reads its
					// id and nickname.
					activity.receiverUser = new User(
							jsonObject.getInt("user_id"),
							jsonObject.getString("nickname"),
							jsonObject.getString("user_phone"),
							jsonObject.getString("user_email"),
							jsonObject.getString("password"),
							jsonObject.getString("mikey"),
							jsonObject.getInt("sex"),
							jsonObject.getString("birth_date"),
							jsonObject.getString("signature"),
							jsonObject.getString("phone"),
							jsonObject.getString("email"),
							jsonObject.getString("createtime"),
							jsonObject.getString("lasttime"),
							jsonObject.getString("lastip"),
							jsonObject.getString("pic"),
							jsonObject.getInt("reg_way"),
							jsonObject.getString("integral"),
							jsonObject.getString("import_user"),
							jsonObject.getString("push_id"),
							jsonObject.getString("channelId"),
							shopObj.getInt("id"));
					activity.handler.sendEmptyMessage(309);
				} else {
					activity.handler.sendEmptyMessage(310);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(310);
			}
		} else {
			activity.handler.sendEmptyMessage(310);
		}
	}
}
