/*
 * Requests shops near the latitude and longitude stored on the application object, builds a Shop
 * for each entry of "data", and appends each one to MainController.groupItems from the worker
 * thread. The outcome goes to carouselHandler. Message 1 is sent when groupItems is non-empty
 * afterwards. Message 2 is sent for an empty list, a non-success status, a JSON error or a null
 * response.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

///////////////////////////  网络交互线程，通过Handler 把数据整理后返回给页面   /////////////////////////
class LoadShopsTask implements Runnable {

	final MainController activity;
	LoadShopsTask(MainController activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("key", "Lbs"));
		// Coordinates are read from the application object when the thread runs. LocationCallback
		// stores them just before it starts this task.
		params.add(new BasicNameValuePair("latitude", String.valueOf(activity.app.getLatitude())));
		params.add(new BasicNameValuePair("longitude", String.valueOf(activity.app.getLongitude())));
		params.add(new BasicNameValuePair("pageNo", "1"));
			
		String request = "http://203.0.113.10/mall/shop/mainShops";
		String result = HttpUtil.request(request, params);
		
		if(result!=null) {
			try {
				JSONObject resultObject = new JSONObject(result);
				String status = resultObject.getString("status");
				if(status.equals("success")) {
					JSONArray dataArray = resultObject.getJSONArray("data");
					
					for(int i=0; i<dataArray.length(); i++) {
						JSONObject shopObject = dataArray.getJSONObject(i);
						// The last constructor argument is always 0, and any missing key throws
						// JSONException.
						Shop shop = new Shop(
										shopObject.getInt("id"), shopObject.getString("contact"), shopObject.getString("note"), shopObject.getString("pic1"),
										shopObject.getString("pic2"), shopObject.getString("pic3"), shopObject.getString("pic4"), shopObject.getString("phone"),
										shopObject.getString("createtime"), shopObject.getInt("state"), shopObject.getInt("custom"), shopObject.getString("name"),
										shopObject.getString("address"), shopObject.getDouble("coor_x"), shopObject.getDouble("coor_y"), shopObject.getDouble("avg_rating"),
										shopObject.getString("integral"), shopObject.getInt("level"), 0);
						// Shops are added one at a time, so a JSON error part way through leaves
						// the earlier shops in groupItems while message 2 is sent.
						activity.groupItems.add(shop);
					}
					
					// This tests the whole shared list, not just this response. If groupItems
					// already held 3 shops and "data" is empty, the size is 3 and message 1 is
					// still sent.
					if(activity.groupItems.size()>0) {
						activity.carouselHandler.sendEmptyMessage(1);
					} else {
						activity.carouselHandler.sendEmptyMessage(2);
					}
				} else {
					activity.carouselHandler.sendEmptyMessage(2);
				}
			} catch(JSONException e) {
				e.printStackTrace();
				activity.carouselHandler.sendEmptyMessage(2);
			}
		} else {
			activity.carouselHandler.sendEmptyMessage(2);
		}
	}
}
