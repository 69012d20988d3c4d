/*
 * Asks the server to delete one shop picture on a worker thread and reports 80 for success or 81
 * for failure. The picture number sent as shop_picNo is loadState, 1 to 4, as set by the delete
 * mark that was tapped.
 */
package com.brabelix.shops.user.activity.shop;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ShopImageDeleteTask implements Runnable {
	
	MyShopInfoActivity activity;
	
	ShopImageDeleteTask(MyShopInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("device", "1"));  
		list.add(new BasicNameValuePair("shop_id", activity.shop.getId() + ""));
		list.add(new BasicNameValuePair("shop_picNo", activity.loadState + ""));
		String data = HttpUtil.request("http://203.0.113.2/mall/shop/del_shopImg", list);
		if (data != null) {
			Log.i("=======data======", data);
			JSONObject json;
			try {
				json = new JSONObject(data);
				// The outcome is read from the "data" key, not "status". Any value other than
				// "success", a missing key or unparsable text counts as failure.
				String status = json.getString("data");
				if (status.equals("success")) {
					activity.handler.sendEmptyMessage(80);
				} else {
					activity.handler.sendEmptyMessage(81);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(81);
			}
		} else {
			activity.handler.sendEmptyMessage(81);
		}
	
	}

}
