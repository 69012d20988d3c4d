/*
 * Fetches another page of users near a shop on a worker thread and stages them in the activity's
 * pendingUsers list. The request carries the shop id, the activity's current page and the
 * distance. A success reply is parsed into User objects and reported with 0x202. A non-success
 * status posts 0x203 with the data text, and a null reply or parse error posts 0x404. Only the
 * success code and the page sent set it apart from the load and refresh tasks.
 */
package com.brabelix.shops.user.activity.user;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

class LoadMoreNearUsersTask implements Runnable {

	private final NearUserListActivity activity;

	LoadMoreNearUsersTask(NearUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_id", activity.shopId + ""));
		// page is read as-is, so the activity must already hold the wanted page number when this
		// thread starts.
		params.add(new BasicNameValuePair("pageNo", activity.page + ""));
		params.add(new BasicNameValuePair("distance", activity.distance + ""));
		Log.i("pageNo", activity.page+"");
		String result = HttpUtil.request("http://203.0.113.10/shopserver/user/getShopNearUserList", params);
		if (result != null) {

			Log.i("=======data=======", result);

			try {
				JSONObject json = new JSONObject(result);
				if (json.getString("status").equals("success")) {

					JSONArray nearusers = json.getJSONArray("users");
					// Cleared before filling, so after 0x202 the list holds only this page's
					// users, not earlier pages.
					activity.pendingUsers.clear();
					int len = nearusers.length();
					for (int i = 0; i < len; i++) {
						JSONObject o = nearusers.getJSONObject(i);
						int u_id = o.getInt("user_id");
						// Every key below must be present with the right type. The first missing
						// one throws JSONException, which reports 0x404 and leaves pendingUsers
						// partly filled.
						User user = new User(u_id, o.getString("nickname"),
								o.getString("user_phone"), o.getString("user_email"),
								o.getInt("sex"), o.getString("birth_date"),
								o.getString("signature"), o.getString("phone"),
								o.getString("email"), o.getString("lasttime"),
								o.getString("pic"), o.getInt("reg_way"),
								o.getString("import_user"), o.getString("push_id"),
								o.getString("channelId"));
						activity.pendingUsers.add(user);
					}
					activity.handler.sendEmptyMessage(0x202);
				} else {
					String msg = json.getString("data");
					Message message = activity.handler.obtainMessage(0x203, msg);
					activity.handler.sendMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x404);
			}
		} else {
			activity.handler.sendEmptyMessage(0x404);
		}
	}
}
