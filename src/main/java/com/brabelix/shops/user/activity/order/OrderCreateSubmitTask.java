package com.brabelix.shops.user.activity.order;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.City;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 加载用户默认收货地址
 */
class OrderCreateSubmitTask implements Runnable {

	final OrderCreateActivity activity;

	OrderCreateSubmitTask(OrderCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", activity.userId + ""));
		params.add(new BasicNameValuePair("password", activity.userToken));
		String json = HttpUtil.post("http://203.0.113.10/68shops/receiveAddress/userDefaultAddress", params);
		if (json != null) {
			try {
				JSONObject object = new JSONObject(json);
				String status = object.getString("status");
				if (status.equals("success")) {
					JSONObject dataJson = object.getJSONObject("data");
					JSONObject provinceJson = dataJson.getJSONObject("province");
					JSONObject cityJson = dataJson.getJSONObject("city");
					JSONObject countyJson = dataJson.getJSONObject("county");
					City province = new City(provinceJson.getInt("region_id"), provinceJson.getString("region_name"), provinceJson.getInt("level"), provinceJson.getInt("parent_id"));
					City city = new City(cityJson.getInt("region_id"), cityJson.getString("region_name"), cityJson.getInt("level"), cityJson.getInt("parent_id"));
					City county = new City(countyJson.getInt("region_id"), countyJson.getString("region_name"), countyJson.getInt("level"), countyJson.getInt("parent_id"));
					activity.address = new ReceiveAddress(dataJson.getInt("id"), dataJson.getString("receive_name"), province, city, county, dataJson.getString("full_address"),
							dataJson.getString("postal_code"), dataJson.getString("mobile"), dataJson.getString("phone"), dataJson.getInt("is_default"));
					activity.handler.sendEmptyMessage(2166);
				} else {
					activity.handler.sendEmptyMessage(2167);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(2168);
			}
		} else {
			activity.handler.sendEmptyMessage(2168);
		}
	}
}
