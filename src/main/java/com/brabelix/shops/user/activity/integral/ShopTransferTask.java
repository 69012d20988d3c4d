/*
 * Sends a points transfer to the selected shop on a worker thread, with goal_type 0 and toShopId
 * as goal_id. On success the returned balance is written into currentUser, which is stored back on
 * app, and 568 is posted. A refused transfer posts 569 carrying the server's data text. A null
 * reply or a JSON error posts 576.
 */
package com.brabelix.shops.user.activity.integral;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class ShopTransferTask implements Runnable {
	final TransferToShopActivity activity;
	
	ShopTransferTask(TransferToShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", activity.ownId + ""));
		params.add(new BasicNameValuePair("password", activity.password));
		params.add(new BasicNameValuePair("goal_type", "0"));
		params.add(new BasicNameValuePair("goal_id", activity.toShopId + ""));
		// pendingAmount is the trimmed amount text that the submit click captured, and it is sent
		// as given.
		params.add(new BasicNameValuePair("integral", activity.pendingAmount));
		// The note field is read here, when the request is built, not when submit was clicked.
		String note = activity.noteInput.getText().toString().trim();
		params.add(new BasicNameValuePair("note", note));
		
		String data = HttpUtil.request("http://203.0.113.10/mall/user/userIntegraltransfer", params);
		
		if (data != null) {
			Log.i("---transfer--", data);
			try {
				JSONObject json = new JSONObject(data);
				String status = json.getString("status");
				if (status != null && status.equals("success")) {
					JSONObject jsonObject = json.getJSONObject("user");
					activity.currentUser.setIntegral(jsonObject.getString("integral"));
					activity.app.setUser(activity.currentUser);
					activity.handler.sendEmptyMessage(568);
				} else {
					// The refusal text travels in obj, which TransferToShopHandler casts to String
					// for its toast.
					Message msg = activity.handler.obtainMessage(569, json.getString("data"));
					activity.handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(576);
			}
		} else {
			activity.handler.sendEmptyMessage(576);
		}
	}
}
