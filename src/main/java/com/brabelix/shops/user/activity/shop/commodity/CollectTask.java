/*
 * Runs on a worker thread to add the shown commodity to the user's favourites, then reports the
 * outcome to activity.handler: 1029 on a success status, 1030 carrying the server's data text
 * otherwise, and 1031 when there is no response or the body is not valid JSON.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 作用：异步请求服务器执行收藏操作
 *
 */
class CollectTask implements Runnable {

	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;
	
	CollectTask(CommodityDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 请求服务器执行收藏操作
	 */
	@Override
	public void run() {

		String url = "http://203.0.113.1/68shops/collection/collection_comm";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("comm_id", activity.commodityId + ""));
		params.add(new BasicNameValuePair("user_id", activity.userId + ""));
		// ButtonClickListener fills userId and userName before this task's thread starts, and the
		// password field carries userName.
		params.add(new BasicNameValuePair("password", activity.userName));
		
		String data = HttpUtil.request(url,
				params);
		if (data != null) {
			try {
				JSONObject jsonObject1 = new JSONObject(data);
				String status = jsonObject1.getString("status");
				if (status.equals("success")) {//如果返回成功
					activity.handler.sendEmptyMessage(1029);
				}
				else {//返回失败
					Message message = activity.handler.obtainMessage(1030,
							jsonObject1.getString("data"));
					activity.handler.sendMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1031);
			}
		} else {
			activity.handler.sendEmptyMessage(1031);
		}
	
	}

}
