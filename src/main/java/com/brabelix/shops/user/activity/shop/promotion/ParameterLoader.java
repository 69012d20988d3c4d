/*
 * Fetches the commodity's parameters (id, name, value) on a worker thread and adds each one as an
 * Attribute to the activity's parameters list. The outcome is reported to the activity's handler
 * as message 1032, 1033 or 1040.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.model.Attribute;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数信息加载器
 */
class ParameterLoader implements Runnable {

	final PromoProductDetailActivity activity;
	
	ParameterLoader(PromoProductDetailActivity a) { activity = a; }
	
	@Override
	public void run() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("commo_id", activity.commodityId + ""));

		String jsonData = HttpUtil.request("http://203.0.113.10/mall/commodity/getCommodityParamete", params);
		if (jsonData != null) {
			// Logs the whole raw response at info level before parsing.
			Log.i("---paramete_data---", jsonData);
			try {
				JSONObject json = new JSONObject(jsonData);

				String status = json.getString("status");
				if (status.equals("success")) {
					// Attributes are appended in array order; an empty "parametes" array still
					// counts as success.
					JSONArray jsonArray = json.getJSONArray("parametes");

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
							
						Attribute att = new Attribute(jsonObject.getInt("paramete_id"),
								jsonObject.getString("paramete_name"), jsonObject.getString("paramete_value"));
						activity.parameters.add(att);
					}
					
					// 1032 follows a full parse. 1033 carries the server's "data" text as obj when
					// status is not success.
					activity.handler.sendEmptyMessage(1032);
				} else {
					// 获取错误信息
					String data = json.getString("data");
						
					Message msg = activity.handler.obtainMessage(1033, data);
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// 1040 covers both JSON that fails to parse and a null response. Attributes added
				// before a failure stay in the list.
				activity.handler.sendEmptyMessage(1040);
			}
		} else {
			activity.handler.sendEmptyMessage(1040);
		}
	}
}
