/*
 * Asks the server to add the current shop to the user's collection and reports the outcome through
 * carouselHandler. The form holds device, shop_id from mode, user_id and a password field from
 * selectedAreaId. The reply becomes message 768 on success, 769 carrying the server's data text,
 * or 770 when there is no reply or the JSON cannot be read.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class ShopFavoriteTask implements Runnable {

	final MainController mainActivity;

	ShopFavoriteTask(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("device", "1"));
		pairs.add(new BasicNameValuePair("shop_id", mainActivity.mode
				+ ""));
		pairs.add(new BasicNameValuePair("user_id", mainActivity.userId
				+ ""));
		pairs.add(new BasicNameValuePair("password", mainActivity.selectedAreaId));

		String url = "http://203.0.113.10/shops/collection/collection_shop";
		String result = HttpUtil.postForm(url, pairs);

		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// A body without a status key also throws JSONException, so it ends in the 770
				// branch like malformed JSON.
				if (jsonObject.getString("status").equals("success")) {

					mainActivity.carouselHandler.sendEmptyMessage(768);
				} else {
					Message msg = mainActivity.carouselHandler
							.obtainMessage(769);
					msg.obj = jsonObject.getString("data");
					mainActivity.carouselHandler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				mainActivity.carouselHandler.sendEmptyMessage(770);
			}
		} else {
			mainActivity.carouselHandler.sendEmptyMessage(770);

		}
	}
}
