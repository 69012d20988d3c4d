/*
 * Posts a new order to the server on a worker thread with the commodity, user credentials, address
 * id, quantity and optional note. On success it stores the returned order id and number in the
 * activity and sends 2164. A null response, a non-success status or a JSON error sends 2165.
 */
package com.brabelix.shops.user.activity.order;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 创建订单的请求和JSON解析
 * 
 * 
 */
class OrderCreateRequestTask implements Runnable {
	final OrderCreateActivity activity;

	OrderCreateRequestTask(OrderCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = "http://203.0.113.10/mall/order/createPhoneOrder";
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("device", "1"));
		pairs.add(new BasicNameValuePair("commo_id", String.valueOf(activity.commodityId)));
		pairs.add(new BasicNameValuePair("user_id", String.valueOf(activity.userId)));
		pairs.add(new BasicNameValuePair("password", activity.userToken));
		pairs.add(new BasicNameValuePair("address_id", String.valueOf(activity.addressId)));
		pairs.add(new BasicNameValuePair("num", String.valueOf(activity.quantity)));
		// user_note is left out only when addressText is null; a trimmed empty string from the
		// click listener is still sent.
		if (activity.addressText != null) {
			pairs.add(new BasicNameValuePair("user_note", activity.addressText));
		}
		String response = HttpUtil.request(url, pairs);
		if (response != null) {
			Log.i("---create_data---", response);
		try {
			JSONObject resultObj = new JSONObject(response);
			String status = resultObj.getString("status");
			if (status.equals("success")) {
				// These fields are written before the message is sent, so the handler can read
				// them when it handles 2164.
				activity.extraCount = resultObj.getInt("order_id");
				activity.extraText = resultObj.getString("order_no");
				activity.handler.sendEmptyMessage(2164);
			} else {
				activity.handler.sendEmptyMessage(2165);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2165);
			}
		} else {
			activity.handler.sendEmptyMessage(2165);
		}
	}
}
