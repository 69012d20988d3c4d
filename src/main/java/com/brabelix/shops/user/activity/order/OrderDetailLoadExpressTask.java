/*
 * Background task that fetches the order's express record and sends it to the handler. Success
 * sends 2178 with the "data" object. A network failure, a status other than "success" or a parse
 * error sends 2179 with a message.
 */
package com.brabelix.shops.user.activity.order;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 加载订单的物流信息
 */
class OrderDetailLoadExpressTask implements Runnable {

	final OrderDetailActivity activity;

	OrderDetailLoadExpressTask(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Unlike the order detail request, this one carries no user credentials, only the device
		// field and the order id.
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("order_id", activity.orderId));
		String json = HttpUtil.post("http://203.0.113.2/mall/order/getOrderExpress", params);
		// A null reply from HttpUtil.post is reported as a network error.
		if (json == null) {
			activity.handler.sendMessage(activity.handler.obtainMessage(2179, "网络错误"));
			return;
		}
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("status").equals("success")) {
				// The handler casts obj back to a JSONObject and reads the four express_ fields
				// from it.
				activity.handler.sendMessage(activity.handler.obtainMessage(2178, object.getJSONObject("data")));
			} else {
				activity.handler.sendMessage(activity.handler.obtainMessage(2179, object.getString("msg")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler.obtainMessage(2179, "数据解析错误"));
		}
	}
}
