/*
 * Background task that fetches the page named by activity.pageNo, which the load-more callback has
 * already incremented. Parsed users go into a local list, and a posted Runnable swaps them into
 * activity.loadedUsers on the handler's thread. 514 follows, so NearUserHandler appends them to
 * nearUsers. On a non-success status, a JSONException or a null response, it decrements pageNo and
 * sends 515 or 1028. Example: onLoadMore raises pageNo from 2 to 3, a network failure sets it back
 * to 2, and the next onLoadMore asks for page 3 again.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NextPageLoader implements Runnable{
	final PushNearUserListActivity activity;
	
	NextPageLoader(PushNearUserListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_id",activity.shopId + ""));
		params.add(new BasicNameValuePair("pageNo", activity.pageNo + ""));
		params.add(new BasicNameValuePair("distance", activity.nearDistance + ""));
		Log.i("pageNo", activity.pageNo+"");
		String data = HttpUtil.request("http://203.0.113.10/app/user/getShopNearUserList", params);
		if(data != null){
			Log.i("=======data=======", data);
			try {
				JSONObject obj = new JSONObject(data);
				if(obj.getString("status").equals("success")){
					JSONArray _users = obj.getJSONArray("users");
					// Declared final so the posted Runnable can capture it.
					final List<User> users = new ArrayList<User>();
					int n = _users.length();
					for(int i=0;i<n;i++){
						JSONObject _user = _users.getJSONObject(i);
						User user = new User(_user.getInt("user_id"), _user.getString("nickname"), _user.getString("user_phone"), _user.getString("user_email"), _user.getInt("sex"), _user.getString("birth_date"), _user.getString("signature"), _user.getString("phone"), _user.getString("email"), _user.getString("lasttime"), _user.getString("pic"), _user.getInt("reg_way"), _user.getString("import_user"), _user.getString("push_id"), _user.getString("channelId"));
						users.add(user);
					}
					activity.handler.post(new Runnable() {
						@Override
						public void run() {
							activity.loadedUsers.clear();
							activity.loadedUsers.addAll(users);
						}
					});
					// Queued after the post, so loadedUsers already holds this page when 514 is
					// handled.
					activity.handler.sendEmptyMessage(514);
				}else{
					String errmsg = obj.getString("data");
					// Undoes the increment made before this task started, so the same page is
					// requested next time.
					activity.pageNo--;
					Message msg = activity.handler.obtainMessage(515, errmsg);
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.pageNo--;
				activity.handler.sendEmptyMessage(1028);
			}
		}else{
			activity.pageNo--;
			activity.handler.sendEmptyMessage(1028);
		}
	}
	
	
}
