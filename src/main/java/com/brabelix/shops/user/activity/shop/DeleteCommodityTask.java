/*
 * Posts the chosen commodity id to the server's delete endpoint on a background thread and reports
 * message 100 or 101 to the activity's handler.
 */
package com.brabelix.shops.user.activity.shop;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class DeleteCommodityTask implements Runnable {

	final MyShopCommoditysActivity activity;

	DeleteCommodityTask(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		List list = new ArrayList();
		list.add(new BasicNameValuePair("device", "1"));
		list.add(new BasicNameValuePair("commo_id", activity.requestCount + ""));
		String responseStr = HttpUtil.post(
				"http://203.0.113.10/mall/commodity/del", list);
		if (responseStr != null) {
			try {
				JSONObject json = new JSONObject(responseStr);
				// Success is read from the "data" field equalling "success". A null reply,
				// non-JSON text, a missing key or any other value all send 101.
				if (json.getString("data").equals("success")) {
					activity.handler.sendEmptyMessage(100);
				} else {
					activity.handler.sendEmptyMessage(101);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(101);
			}
		} else {
			activity.handler.sendEmptyMessage(101);
		}
	}

}
