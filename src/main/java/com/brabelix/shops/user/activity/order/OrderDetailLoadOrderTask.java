/*
 * Background task that loads one order's details. It posts the user credentials and the order id,
 * then builds a Shop, a Commodity and an Order from the nested "commodity", "shop" and
 * "receiveAddress" objects. The Order is stored in activity.order before 2176 is sent with the raw
 * data, because the handler reads from both. A network failure, a status other than "success", or
 * a missing or mistyped field sends 2177 with a message.
 */
package com.brabelix.shops.user.activity.order;

import java.math.BigDecimal;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Order;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 加载订单详情：商品、店铺、收货地址、状态
 */
class OrderDetailLoadOrderTask implements Runnable {

	final OrderDetailActivity activity;

	OrderDetailLoadOrderTask(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = CartDefaultAddressTask.params(activity.userId, activity.userToken);
		params.add(new BasicNameValuePair("order_id", activity.orderId));
		String json = HttpUtil.post("http://203.0.113.2/mall/order/getOrderDetail", params);
		if (json == null) {
			activity.handler.sendMessage(activity.handler.obtainMessage(2177, "网络错误"));
			return;
		}
		try {
			JSONObject object = new JSONObject(json);
			if (!object.getString("status").equals("success")) {
				activity.handler.sendMessage(activity.handler.obtainMessage(2177, object.getString("msg")));
				return;
			}
			JSONObject data = object.getJSONObject("data");
			JSONObject c = data.getJSONObject("commodity");
			JSONObject s = data.getJSONObject("shop");
			// The shop is built from the nested "shop" object and shared by both the commodity and
			// the order.
			Shop shop = new Shop(s.getInt("id"));
			shop.setName(s.getString("name"));
			shop.setAddress(s.getString("address"));
			// Each getter throws JSONException when its key is missing or has the wrong type,
			// which turns into the "数据解析错误" message.
			Commodity commodity = new Commodity(c.getInt("id"), shop, c.getString("commodity"), c.getString("introduce"),
					c.getDouble("price"), c.getDouble("discount_price"), c.getString("pic"), c.getInt("status"),
					c.getInt("inventory"), c.getInt("sales"), c.getString("add_time"), c.getInt("position"));
			int num = data.getInt("num");
			// The order is priced at the commodity's discount price, not its list price.
			double unitPrice = c.getDouble("discount_price");
			// The total is computed with BigDecimal: 12.3 × 3 gives exactly 36.9, where double
			// multiplication gives 36.900000000000006.
			activity.order = new Order(data.getString("order_no"), commodity, null, 0, 0, num, shop, CartDefaultAddressTask.address(data.getJSONObject("receiveAddress")),
					data.getString("date"), data.getString("user_note"), unitPrice, BigDecimal.valueOf(unitPrice).multiply(BigDecimal.valueOf(num)).doubleValue(), data.getInt("state"), 0);
			activity.handler.sendMessage(activity.handler.obtainMessage(2176, data));
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler.obtainMessage(2177, "数据解析错误"));
		}
	}
}
