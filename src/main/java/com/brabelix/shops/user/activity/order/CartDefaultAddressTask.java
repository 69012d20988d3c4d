/*
 * Fetches the user's default receive address from the server on a worker thread, parses it into a
 * ReceiveAddress built from three region objects, and stores it on CartProcessOrderActivity. The
 * static load method sends the request and posts the failure messages itself, so run only has to
 * handle the success case.
 */
package com.brabelix.shops.user.activity.order;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;

import com.brabelix.shops.user.model.City;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.util.HttpUtil;

class CartDefaultAddressTask implements Runnable {
    
    final CartProcessOrderActivity activity;

    CartDefaultAddressTask(CartProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	ReceiveAddress address = load(activity.userId, activity.password, activity.handler);
	if (address != null) {
	    // The address is stored on the activity before 2166 is posted because the handler reads
	    // receiveAddress when it processes that message on the main thread.
	    activity.receiveAddress = address;
	    activity.handler.sendEmptyMessage(2166);
	}
    }

    /** 加载默认收货地址：失败时发送2167或2168并返回null */
    static ReceiveAddress load(int userId, String password, Handler handler) {
	// 向后台发送请求
	String json = HttpUtil.post("http://203.0.113.10/68shops/receiveAddress/userDefaultAddress", params(userId, password));
	// A null response or a JSONException posts 2168, and that also covers any missing key thrown
	// inside address; a parsed reply whose status is not "success" posts 2167.
	if (json != null) {
	    try {
		JSONObject object = new JSONObject(json);
		String status = object.getString("status");

		if (status.equals("success")) {
		    return address(object.getJSONObject("data"));
		} else {
		    handler.sendEmptyMessage(2167);
		}
	    } catch (JSONException e) {
		e.printStackTrace();
		handler.sendEmptyMessage(2168);
	    }
	} else {
	    handler.sendEmptyMessage(2168);
	}
	return null;
    }

    /** 请求的公共参数：设备、用户ID和TOKEN */
    static List<NameValuePair> params(int userId, String password) {
	List<NameValuePair> params = new ArrayList<NameValuePair>();
	params.add(new BasicNameValuePair("device", "1"));
	params.add(new BasicNameValuePair("user_id", userId + ""));
	params.add(new BasicNameValuePair("password", password));
	return params;
    }

    /** 收货地址：省、市、区各为一个地区 */
    static ReceiveAddress address(JSONObject dataJson) throws JSONException {
	// Province, city and county must each be a JSON object with region_id, region_name, level and
	// parent_id; org.json getters throw JSONException on a missing or mistyped key, which load
	// turns into 2168.
	JSONObject provinceJson = dataJson.getJSONObject("province");
	JSONObject cityJson = dataJson.getJSONObject("city");
	JSONObject countyJson = dataJson.getJSONObject("county");

	City province = new City(provinceJson.getInt("region_id"), provinceJson.getString("region_name"), provinceJson.getInt("level"), provinceJson.getInt("parent_id"));
	City city = new City(cityJson.getInt("region_id"), cityJson.getString("region_name"), cityJson.getInt("level"), cityJson.getInt("parent_id"));
	City county = new City(countyJson.getInt("region_id"), countyJson.getString("region_name"), countyJson.getInt("level"), countyJson.getInt("parent_id"));

	return new ReceiveAddress(dataJson.getInt("id"), dataJson.getString("receive_name"), province, city, county, dataJson.getString("full_address"),
	    dataJson.getString("postal_code"), dataJson.getString("mobile"), dataJson.getString("phone"), dataJson.getInt("is_default"));
    }

}
