/*
 * Background task that loads the order awaiting payment. It posts userId2 and userKey with the
 * order id, builds a Commodity and an Order from the reply, and stores the order in
 * activity.goods. It then sends 2048, which carries no object, so the handler must read
 * activity.goods. A network failure, a status other than "success" or a parse error sends 2049
 * with a message instead.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Message;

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
 * 加载待支付订单的商品和数量
 */
class OrderSubmitPayTask implements Runnable {

	final OrderSubmitActivity activity;

	OrderSubmitPayTask(OrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = CartDefaultAddressTask.params(activity.userId2, activity.userKey);
		params.add(new BasicNameValuePair("order_id", activity.orderId));
		String json = HttpUtil.post("http://203.0.113.2/mall/order/getOrderDetail", params);
		if (json == null) {
			activity.handler.sendMessage(activity.handler.obtainMessage(2049, "网络错误"));
			return;
		}
		try {
			JSONObject object = new JSONObject(json);
			if (!object.getString("status").equals("success")) {
				activity.handler.sendMessage(activity.handler.obtainMessage(2049, object.getString("msg")));
				return;
			}
			JSONObject data = object.getJSONObject("data");
			JSONObject c = data.getJSONObject("commodity");
			// Both price arguments receive discount_price, so the commodity's price and discount
			// price are equal on this screen.
			Commodity commodity = new Commodity(c.getInt("id"), new Shop(data.getJSONObject("shop").getInt("id")), c.getString("commodity"),
					c.getString("introduce"), c.getDouble("discount_price"), c.getDouble("discount_price"), c.getString("pic"), c.getInt("status"),
					c.getInt("inventory"), c.getInt("sales"), c.getString("add_time"), c.getInt("position"));
			// The discount rate is not a constructor argument, so it is set after construction.
			commodity.setDiscountRate(c.getDouble("discount_rate"));
			// The unit price passed here is the discount price as well, so any total the activity
			// derives from goods uses the discounted amount.
			activity.goods = new Order(data.getInt("id"), data.getString("order_no"), commodity, 0, 0, data.getInt("num"),
					data.getString("date"), data.getString("user_note"), c.getDouble("discount_price"));
			Message message = activity.handler.obtainMessage(2048);
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler.obtainMessage(2049, "数据解析错误"));
		}
	}
}
