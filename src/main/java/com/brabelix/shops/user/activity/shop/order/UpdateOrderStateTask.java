/*
 * Sends a request that sets the order in orderId to state "2" and reports the outcome to
 * OrderHandler: 35 removes the row at position, and 36 only closes the progress dialog.
 */
package com.brabelix.shops.user.activity.shop.order;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
class UpdateOrderStateTask implements Runnable {
	final MyOrderActivity activity; //MyOrderActivity对象

	UpdateOrderStateTask(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List post = new ArrayList();
		post.add(new BasicNameValuePair("device","1")); //app
		post.add(new BasicNameValuePair("order_id",activity.orderId));
		post.add(new BasicNameValuePair("state", "2")); //订单状态，已发货
		String URL = "http://203.0.113.10/68shops/order/updateOrderState";
		String json = HttpUtil.post(URL, post); //发送请求
		if(json != null){
			try {
				JSONObject jobj = new JSONObject(json);
				// Only a "data" value of exactly "success" counts; any other value falls through
				// to the failure message at the end.
				if(jobj.getString("data").equals("success")){
					activity.handler.sendEmptyMessage(35); //订单状态更新成功
					return;
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(36); //订单状态更新失败
				return;
			}
		}
		activity.handler.sendEmptyMessage(36); //订单状态更新失败
	}
}
