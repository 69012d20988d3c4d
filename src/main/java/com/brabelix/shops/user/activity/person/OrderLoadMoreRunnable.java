/*
 * Loads the next page of orders on a background thread. It posts the user id, password, state and
 * current pageNumber, turns each JSON order into a flat map of strings and appends it to
 * ordersCache. It then sends 531, so OrderHandler appends the cache to the shown list. A JSON
 * error sends 528. The map keys written here are the ones OrderAdapter and the click listeners
 * read.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class OrderLoadMoreRunnable implements Runnable {
	final OrderActivity activity;

	OrderLoadMoreRunnable(OrderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", new StringBuilder(
				String.valueOf(this.activity.userId)).toString()));
		params.add(new BasicNameValuePair("password", this.activity.password));
		params.add(new BasicNameValuePair("state", this.activity.state));
		// pageNumber is read when the task runs, so the caller must set it before starting the
		// thread.
		params.add(new BasicNameValuePair("pageNo", new StringBuilder(
				String.valueOf(this.activity.pageNumber)).toString()));
		String responseData = HttpUtil
				.post("http://203.0.113.10/68shops/order/userOrderBystate",
						params);
		try {
			// A null response sends no message, so no dialog is closed and no load-more completion
			// is reported.
			if (responseData != null) {
				JSONArray jsonOrders = new JSONObject(responseData)
						.getJSONArray("data");
				// ordersCache is filled here on the worker thread and drained by the handler on
				// its own thread. Orders parsed before a JSON error stay in the cache until the
				// next drain.
				for (int i = 0; i < jsonOrders.length(); i++) {
					JSONObject jsonOrder = jsonOrders.getJSONObject(i);
					// Each getString and getJSONObject throws JSONException when its key is
					// absent. One incomplete order therefore ends the loop and sends 528.
					Map order = new HashMap();
					String orderId = jsonOrder.getString("id");
					String orderDate = jsonOrder.getString("date");
					String orderNum = jsonOrder.getString("num");
					String orderState = jsonOrder.getString("state");
					JSONObject jsonOrderCommodity = jsonOrder
							.getJSONObject("commodity");
					JSONObject jsonOrderShop = jsonOrder.getJSONObject("shop");
					String orderCommodityId = jsonOrderCommodity
							.getString("id");
					String orderCommodityName = jsonOrderCommodity
							.getString("commodity");
					String orderCommodityPrice = jsonOrderCommodity
							.getString("discount_price");
					String orderCommodityIntroduce = jsonOrderCommodity
							.getString("introduce");
					String orderCommodityPic = jsonOrderCommodity
							.getString("pic");
					String orderShopName = jsonOrderShop.getString("name");
					JSONObject jsonOrderAddress = jsonOrder
							.getJSONObject("receiveAddress");
					String orderProvince = jsonOrderAddress.getJSONObject(
							"province").getString("region_name");
					String orderCity = jsonOrderAddress.getJSONObject("city")
							.getString("region_name");
					String orderCounty = jsonOrderAddress.getJSONObject(
							"county").getString("region_name");
					String orderReceiveName = jsonOrderAddress
							.getString("receive_name");
					String orderAddress = jsonOrderAddress
							.getString("full_address");
					String orderReceiveMobile = jsonOrderAddress
							.getString("mobile");
					// All values are stored as strings under order_ keys. OrderAdapter parses
					// order_num and order_commodity_price back into numbers.
					order.put("order_id", orderId);
					order.put("order_date", orderDate);
					order.put("order_num", orderNum);
					order.put("order_state", orderState);
					order.put("order_commodity_id", orderCommodityId);
					order.put("order_commodity_name", orderCommodityName);
					order.put("order_commodity_price", orderCommodityPrice);
					order.put("order_commodity_introduce",
							orderCommodityIntroduce);
					order.put("order_commodity_pic", orderCommodityPic);
					order.put("order_shop_name", orderShopName);
					// Joins province, city, county and full address with single spaces: "A", "B",
					// "C" and "12 Road" give "A B C 12 Road".
					order.put("order_address", new StringBuilder(
							String.valueOf(orderProvince)).append(" ")
							.append(orderCity).append(" ").append(orderCounty)
							.append(" ").append(orderAddress).toString());
					order.put("order_receive_name", orderReceiveName);
					order.put("order_receive_mobile", orderReceiveMobile);
					this.activity.ordersCache.add(order);
				}
				// 531 is also sent for an empty data array; the list then stays as it was and the
				// load-more indicator is closed.
				this.activity.handler.sendEmptyMessage(531);
			}
		} catch (JSONException e) {
			this.activity.handler.sendEmptyMessage(528);
		}
	}
}
