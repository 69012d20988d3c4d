/*
 * Fetches the next page of the shop's commodities on a background thread into the activity's
 * pendingItems. It sends 99 so the handler appends them, or 97 on failure.
 */
package com.brabelix.shops.user.activity.shop;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.util.HttpUtil;

class LoadMorePageTask implements Runnable {

	final MyShopCommoditysActivity activity;

	LoadMorePageTask(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		// The page number goes up before the request and is rolled back on every failure path, so
		// a retry asks for the same page. At 2 this requests page 3, and a failed reply leaves it
		// at 2 again.
		activity.pageNumber += 1;
		List list1 = new ArrayList();
		list1.add(new BasicNameValuePair("device", "1"));
		list1.add(new BasicNameValuePair("shop_id", activity.shopId + ""));
		list1.add(new BasicNameValuePair("pageNo", activity.pageNumber
				+ ""));
		String responseStr = HttpUtil.post(
				"http://203.0.113.10/mall/commodity/shop_commodity", list1);
		if (responseStr != null) {
			try {
				JSONObject json = new JSONObject(responseStr);
				if (json.getString("data").equals("success")) {
					JSONArray products = json.getJSONArray("products");
					for (int i = 0; i < products.length(); ++i) {
						JSONObject j = products.getJSONObject(i);
						Commodity c = new Commodity(j.getInt("id"), activity.shop, j.getString("commodity"),
								j.getString("introduce"), j.getDouble("price"),
								j.getDouble("discount_price"), j.getString("pic"),
								j.getInt("status"), j.getInt("inventory"),
								j.getInt("sales"), j.getString("add_time"),
								j.getInt("integral_ratio"));
						activity.pendingItems.add(c);
					}
					// An empty products array still counts as success: the page stays advanced,
					// and the handler shows its no-more-commodities toast.
					activity.handler.sendEmptyMessage(99);
				} else {
					activity.pageNumber -= 1;
					activity.handler.sendEmptyMessage(97);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.pageNumber -= 1;
				activity.handler.sendEmptyMessage(97);
			}
		} else {
			activity.pageNumber -= 1;
			activity.handler.sendEmptyMessage(97);
		}
	}

}
