/*
 * Background job that posts a new receiving address to the server and reports the outcome to the
 * activity's handler. It reads the ids and text that the submit and spinner listeners stored on
 * the activity and sends them as form parameters with HttpUtil.post. It then expects a JSON object
 * whose "data" string is "success". Message 149 signals success; 150 covers a null response, a
 * malformed body or any other data value.
 */
package com.brabelix.shops.user.activity.address;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class AddAddressTask implements Runnable {
	final AddressAddActivity activity;

	AddAddressTask(AddressAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("device", "1"));
		// Numeric ids are turned into strings because each form parameter carries only text.
		parameters.add(new BasicNameValuePair("user_id", (new StringBuilder(
				String.valueOf(activity.userId))).toString()));
		parameters.add(new BasicNameValuePair("password", activity.password));
		parameters.add(new BasicNameValuePair("province", (new StringBuilder(
				String.valueOf(activity.provinceId))).toString()));
		parameters.add(new BasicNameValuePair("city", (new StringBuilder(
				String.valueOf(activity.cityId))).toString()));
		parameters.add(new BasicNameValuePair("county", (new StringBuilder(
				String.valueOf(activity.countyId))).toString()));
		parameters.add(new BasicNameValuePair("receive_name",
				activity.receiveName));
		parameters.add(new BasicNameValuePair("mobile", activity.mobile));
		parameters.add(new BasicNameValuePair("phone", activity.phone));
		parameters.add(new BasicNameValuePair("full_address",
				activity.fullAddress));
		String data = HttpUtil.post(
				"http://203.0.113.2/shop/receiveAddress/saveNewAddress",
				parameters);
		if (data != null) {
			try {
				Log.i("====data===", data);
				JSONObject json = new JSONObject(data);
				Log.i("====json===", json.toString());
				String temp = json.getString("data");

				if (temp.equals("success")) {
					activity.handler.sendEmptyMessage(149);
				} else {
					activity.handler.sendEmptyMessage(150);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure still sends 150, so the loading dialog is dismissed instead of
				// staying on screen.
				activity.handler.sendEmptyMessage(150);
			}
		} else {
			activity.handler.sendEmptyMessage(150);
		}
	}

}
