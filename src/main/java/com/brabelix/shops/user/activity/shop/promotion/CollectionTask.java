/*
 * Posts a request to collect the current commodity, using the activity's commodity id and login
 * credentials. It runs on a worker thread and reports back only through the activity's handler.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.os.Message;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品收藏任务
 */
class CollectionTask implements Runnable {

	final PromoProductDetailActivity activity;
	
	CollectionTask(PromoProductDetailActivity a) { activity = a; }
	
	@Override
	public void run() {
		List params = new ArrayList();
		// userId and password come from the activity. When nobody is logged in they are still -1
		// and null.
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("comm_id", activity.commodityId + ""));
		params.add(new BasicNameValuePair("user_id", activity.userId + ""));
		params.add(new BasicNameValuePair("password", activity.password));

		String jsonData = HttpUtil.request("http://203.0.113.10/mall/collection/collection_comm", params);
		if (jsonData != null) {
			try {
				JSONObject json = new JSONObject(jsonData);

				String status = json.getString("status");
				if (status.equals("success")) {
					// Message codes: 1029 means collected, 1030 carries the server's "data" error
					// text as obj, and 1031 covers both a null response and JSON that does not
					// parse.
					activity.handler.sendEmptyMessage(1029);
				} else {
					// 获取错误信息
					String data = json.getString("data");
					
					Message msg = activity.handler.obtainMessage(1030, data);
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Also raised when the status is not success but the "data" field is missing,
				// because getString throws in that case.
				activity.handler.sendEmptyMessage(1031);
			}
		} else {
			activity.handler.sendEmptyMessage(1031);
		}
	}
}
