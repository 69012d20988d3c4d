/*
 * Looks up the shops registered under pendingPhone on a worker thread and refills the activity's
 * shopList with them. It posts 565 when at least one shop was found and 564 when the reply list is
 * empty. A null reply, a non-success status or a JSON error posts 566. TransferToShopHandler
 * answers 565 by opening a context menu over the phone field.
 */
package com.brabelix.shops.user.activity.integral;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class ShopSearchLoader implements Runnable {
	final TransferToShopActivity activity;
	
	ShopSearchLoader(TransferToShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_phone", activity.pendingPhone));
		
		String data = HttpUtil.request("http://203.0.113.10/mall/shop/getShopsByPhone", params);
		
		if (data != null) {
			Log.i("---data--shop---", data);
			try {
				JSONObject json = new JSONObject(data);
				String status = json.getString("status");
				if (status != null && status.equals("success")) {
					// shopList is cleared only after a success status, so a failed request leaves
					// the previous results in place.
					activity.shopList.clear();
					JSONArray jsonArray = json.getJSONArray("data");
					// The empty case posts 564, then the loop runs zero times and the check below
					// skips 565, so only one code is sent.
					if (jsonArray.length() == 0) {
						activity.handler.sendEmptyMessage(564);
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Shop shop = new Shop(
								jsonObject.getInt("id"),
								jsonObject.getString("contact"),
								jsonObject.getString("note"),
								jsonObject.getString("pic1"),
								jsonObject.getString("pic2"),
								jsonObject.getString("pic3"),
								jsonObject.getString("pic4"),
								jsonObject.getString("phone"),
								jsonObject.getString("createtime"),
								jsonObject.getInt("state"),
								jsonObject.getInt("custom"),
								jsonObject.getString("name"),
								jsonObject.getString("address"),
								jsonObject.getDouble("coor_x"),
								jsonObject.getDouble("coor_y"),
								jsonObject.getDouble("avg_rating"),
								jsonObject.getString("integral"),
								jsonObject.getInt("level"),
								0);
						// A JSON error on a later element keeps the shops added before it, and 566
						// is sent instead of 565.
						activity.shopList.add(shop);
					}
					if (jsonArray.length() > 0) {
						activity.handler.sendEmptyMessage(565);
					}
				} else {
					activity.handler.sendEmptyMessage(566);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(566);
			}
		} else {
			activity.handler.sendEmptyMessage(566);
		}
	}
}
