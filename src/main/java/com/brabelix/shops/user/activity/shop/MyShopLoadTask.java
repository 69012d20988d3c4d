/*
 * Fetches one shop on a worker thread for MyShopMainActivity and reports through its handler. It
 * posts device "1" and a shop_id taken from shopCount. On status "success" it stores a new Shop in
 * activity.shop before sending 512, so the handler reads a filled field. A non-success status
 * sends 769 with the server's "data" text as obj; a null response or any JSON error, such as a
 * missing key, sends 771.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class MyShopLoadTask implements Runnable {
	
	MyShopMainActivity activity;
	
	MyShopLoadTask(MyShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("device", "1"));  
		list.add(new BasicNameValuePair("shop_id", activity.shopCount + ""));
		String data = HttpUtil.request("http://203.0.113.2/mall/shop/getShopByID", list);
		if (data != null) {
			JSONObject json;
			try {
				json = new JSONObject(data);
				String status = json.getString("status");
				if (status.equals("success")) {
					// Each listed key must be present with a convertible type. One missing key
					// throws before the assignment, which sends 771 and leaves activity.shop
					// unchanged.
					JSONObject mJSONObject = json.getJSONObject("shop");
					//读取shop信息
					activity.shop = new Shop(mJSONObject.getInt("id"), 
							mJSONObject.getString("contact"),
							mJSONObject.getString("note"),
							mJSONObject.getString("pic1"), 
							mJSONObject.getString("pic2"), 
							mJSONObject.getString("pic3"), 
							mJSONObject.getString("pic4"), 
							mJSONObject.getString("phone"), 
							mJSONObject.getString("createtime"),
							mJSONObject.getInt("state"),
							mJSONObject.getInt("custom"), 
							mJSONObject.getString("name"), 
							mJSONObject.getString("address"),
							mJSONObject.getDouble("coor_x"), 
							mJSONObject.getDouble("coor_y"),
							mJSONObject.getDouble("avg_rating"),
							mJSONObject.getString("integral"), mJSONObject.getInt("level"), 0);
					activity.handler.sendEmptyMessage(512);
				} else {
					// If "data" is missing here, the catch below turns the failure into 771.
					String shopMsg = json.getString("data");
					Message msg = activity.handler.obtainMessage(769, shopMsg);
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(771);
			}
		} else {
			activity.handler.sendEmptyMessage(771);
		}
	
	}

}
