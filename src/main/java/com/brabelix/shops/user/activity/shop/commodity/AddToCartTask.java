/*
 * Posts an add-to-cart request for the activity's commodity and user on whatever thread runs it,
 * then reports the outcome through the activity's handler: message 1027 when the JSON reply's
 * status is "success", and 1028 on any other status, an unparseable reply or a null response.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class AddToCartTask implements Runnable {

	final CommodityDetailActivity activity;
	AddToCartTask(CommodityDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("device", "1"));
		list.add(new BasicNameValuePair("commo_id",activity.commodityId+""));
		list.add(new BasicNameValuePair("user_id",activity.userId+""));
		list.add(new BasicNameValuePair("password",activity.userName));

		String httpResult = HttpUtil.post("http://203.0.113.10/mall/cart/add",
				list);
		
		// A null result and a JSONException, including one from a missing status key, both end in
		// 1028, so each run sends one message.
		if (httpResult != null) {
			try {
				JSONObject jsonItem = new JSONObject(httpResult);
				String status = jsonItem.getString("status");

				if (status.equals("success")) {
					
					activity.handler.sendEmptyMessage(1027);
				} else {
					activity.handler.sendEmptyMessage(1028);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1028);
			}

		} else {
			activity.handler.sendEmptyMessage(1028);
		}
	}

}
