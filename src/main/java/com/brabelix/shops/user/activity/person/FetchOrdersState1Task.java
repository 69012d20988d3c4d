/*
 * Fetches one page of state 1 orders on a background thread and turns each order into a flat map
 * of strings taken from the order, its commodity, its shop and its receiving address. The map is
 * appended to activity.unpaidPageList, and the page number comes from activity.unpaidPage, which
 * must be set before the thread starts. The handler receives 512 when the page parses, 513 on a
 * JSONException and 514 when the request returns null.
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

class FetchOrdersState1Task implements Runnable {

	final MyOrderListActivity activity;

	FetchOrdersState1Task(MyOrderListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// The stored user id and password go with every call, next to the fixed device value and
		// the state filter of 1.
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("device", "1"));
		paramsList.add(new BasicNameValuePair("user_id", activity.userInfo
				.getUserId() + ""));
		paramsList.add(new BasicNameValuePair("password", activity.userInfo
				.getPassword()));

		paramsList.add(new BasicNameValuePair("state", "1"));

		paramsList.add(new BasicNameValuePair("pageNo", activity.unpaidPage + ""));

		String retString = HttpUtil.sendRequest("http://203.0.113.10/68shops/order/userOrderBystate",
				paramsList);

		if (null != retString) {
			try {
				JSONObject jsonObject = new JSONObject(retString);

				// A missing key in any order throws and ends the loop; maps added before that
				// order remain in unpaidPageList, but 513 is sent instead of 512.
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// 遍历所有订单

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);

					// Values are kept as strings even where they look numeric, such as num and
					// discount_price.
					Map<String, Object> map = new HashMap<String, Object>();
					// 订单ID
					String orderId = object.getString("id");
					// 订单日期
					String orderDate = object.getString("date");
					// 订单数量
					String orderNum = object.getString("num");
					// 订单状态
					String orderState = object.getString("state");
					// 订单号
					String orderNo = object.getString("order_no");

					// 获取商品详情
					JSONObject commodityObject = object
							.getJSONObject("commodity");
					// 获取店铺详情
					JSONObject shopObject = object.getJSONObject("shop");

					String commodityID = commodityObject.getString("id");
					String commodityName = commodityObject.getString(
							"commodity");
					String commodityPrice = commodityObject
							.getString("discount_price");
					String commodityIntroduce = commodityObject
							.getString("introduce");
					String commodityImgUrl = commodityObject.getString("pic");

					String shopName = shopObject.getString("name");

					JSONObject address = object.getJSONObject("receiveAddress");
					String proviceName = address.getJSONObject("province")
							.getString("region_name");
					String cityName = address.getJSONObject("city").getString(
							"region_name");
					String countyName = address.getJSONObject("county")
							.getString("region_name");
					String receive_name = address.getString("receive_name");
					String full_address = address.getString("full_address");
					String mobile = address.getString("mobile");

					map.put("order_id", orderId);
					map.put("order_date", orderDate);
					map.put("order_num", orderNum);
					map.put("order_state", orderState);
					map.put("order_no", orderNo);
					map.put("order_commodity_id", commodityID);
					map.put("order_commodity_name", commodityName);
					map.put("order_commodity_price", commodityPrice);
					map.put("order_commodity_introduce", commodityIntroduce);
					map.put("order_commodity_pic", commodityImgUrl);
					map.put("order_shop_name", shopName);
					// The address string joins province, city, county and full address with single
					// spaces; for example, A, B, C and D become "A B C D".
					map.put("order_address", proviceName + " " + cityName + " "
							+ countyName + " " + full_address);
					map.put("order_receive_name", receive_name);
					map.put("order_receive_mobile", mobile);

					// unpaidPageList is only appended to here and never cleared, so successive
					// runs accumulate entries.
					activity.unpaidPageList.add(map);
				}
				activity.handler.sendEmptyMessage(512);
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(513);
			}

		} else {
			activity.handler.sendEmptyMessage(514);
		}

	}

}
