/*
 * Loads one page of users for the members screen on a worker thread. It posts device "1", the shop
 * id, pageNumber and the user's id and password. It then rebuilds activity.items from the "user"
 * object of each entry in the "users" array. Only a complete parse with status "success" sends
 * 512; a null response, another status or any JSON error falls through to 1280.
 */
package com.brabelix.shops.user.activity.shop;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyShopMembersLoadTask implements Runnable {
	
	MyShopMembersActivity activity;
	
	MyShopMembersLoadTask(MyShopMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("device", "1"));  
		list.add(new BasicNameValuePair("shop_id", activity.shop.getId() + ""));
		list.add(new BasicNameValuePair("pageNo", activity.pageNumber + ""));
		list.add(new BasicNameValuePair("user_id", activity.userInfo.getId() + ""));
		list.add(new BasicNameValuePair("password", activity.userInfo.getPassword() + ""));

		String data = HttpUtil.request("http://203.0.113.2/mall/collection/getAllUserByShopCollection", list);
		if (data != null) {
			Log.i("===data====", data);
			JSONObject json;
			try {
				json = new JSONObject(data);
				String status = json.getString("status");
				if (status.equals("success")) {
					JSONArray mArray = json.getJSONArray("users");
					// items is cleared first so it holds just this page; MyShopMembersHandler
					// appends it to pendingItems, which keeps the earlier pages.
					activity.items.clear();
					for (int i = 0; i < mArray.length(); i++) {
						JSONObject mJSONObject = ((JSONObject) mArray.get(i)).getJSONObject("user");
						if (mJSONObject != null) {
							User userItem = new User();
							userItem.setId(mJSONObject.getInt("user_id"));
							userItem.setUserPhone(mJSONObject.getString("user_phone"));
							userItem.setSignature(mJSONObject.getString("signature"));
							userItem.setSex(mJSONObject.getInt("sex"));
							userItem.setPic(mJSONObject.getString("pic"));
							userItem.setNickName(mJSONObject.getString("nickname"));
							userItem.setLastTime(mJSONObject.getString("lasttime"));
							userItem.setImportUser(mJSONObject.getString("import_user"));
							activity.items.add(userItem);
						}
					}
					activity.handler.sendEmptyMessage(512);
					// The return skips the failure message below; without it every success would
					// also send 1280.
					return;
				}
			} catch (JSONException e) {
				// A key missing partway leaves items holding the entries parsed so far. Because
				// 1280 is sent, the handler does not append them, and the next load clears them.
				e.printStackTrace();
			}
		} 
		activity.handler.sendEmptyMessage(1280);
	
	}

}
