/*
 * Background job that asks the server to delete one receiving address and posts the outcome to the
 * update screen's handler. It sends selectedId, selectedName and addressId as form parameters and
 * reads the "data" string of the JSON reply.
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

class DeleteAddressTask implements Runnable {
	final AddressUpdateActivity activity;

	DeleteAddressTask(AddressUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("device", "1"));
		parameters.add(new BasicNameValuePair("user_id", (new StringBuilder(
				String.valueOf(activity.selectedId))).toString()));
		parameters
				.add(new BasicNameValuePair("password", activity.selectedName));
		parameters.add(new BasicNameValuePair("address_id", (new StringBuilder(
				String.valueOf(activity.addressId))).toString()));
		String data = HttpUtil.post(
				"http://203.0.113.2/shop/receiveAddress/del_Address",
				parameters);
		if (data != null) {
			try {
				Log.i("====data===", data);
				JSONObject json = new JSONObject(data);
				Log.i("====json===", json.toString());
				String temp = json.getString("data");

				// Only the exact string "success" maps to 153, which finishes the screen. A null
				// reply, a parse error or any other value maps to 144, which just closes the
				// dialog and leaves the user on the screen.
				if (temp.equals("success")) {
					activity.handler.sendEmptyMessage(153);
				} else {
					activity.handler.sendEmptyMessage(144);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(144);
			}
		} else {
			activity.handler.sendEmptyMessage(144);
		}
	}

}
