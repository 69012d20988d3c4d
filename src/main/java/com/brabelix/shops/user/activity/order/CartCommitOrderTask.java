/*
 * Submits the cart order from a background thread by posting the cart ids and the chosen address
 * id to the server, then reports to the activity's handler: 2164 on a "success" status, 2165
 * otherwise.
 */
package com.brabelix.shops.user.activity.order;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class CartCommitOrderTask implements Runnable {

    final CartProcessOrderActivity activity;

    CartCommitOrderTask(CartProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	// 向后台发送请求
	List<NameValuePair> params = new ArrayList<NameValuePair>();
	params.add(new BasicNameValuePair("device", "1"));
	params.add(new BasicNameValuePair("id_list", activity.cartIds + ""));
	params.add(new BasicNameValuePair("address_id", activity.addressId + ""));
	// A null response, a non-success status and unreadable JSON (including a missing "status" key,
	// which makes getString throw) all end as 2165, so the handler's failure branch covers every
	// error path.
	String json = HttpUtil.post("http://203.0.113.10/68shops/order/commitOrders", params);
	if (json != null) {
	    try {
		JSONObject object = new JSONObject(json);
		String status = object.getString("status");

		if (status.equals("success")) {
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
