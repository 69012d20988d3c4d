/*
 * Posts the push ids and the logged-in user's credentials to the server as form parameters. If the
 * JSON reply's status is "success", it marks the application's push info as uploaded. It holds no
 * values of its own: each one is read from the receiver passed in, at the moment run executes.
 */
package com.brabelix.shops.user.baidu.push;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PushInfoUpdater implements Runnable {
	
	final MyPushMessageReceiver receiver;
	
	PushInfoUpdater(MyPushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// device is always sent as "1". userId becomes text by concatenation, so an unset id is
		// sent as "0".
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", receiver.userId+""));
		params.add(new BasicNameValuePair("password", receiver.password));
		params.add(new BasicNameValuePair("push_id", receiver.pushId));
		params.add(new BasicNameValuePair("channelId", receiver.channelId));
		String jsonStr = HttpUtil.sendRequest("http://203.0.113.2/app/user/updateUserPushInfo", params);
		// A null reply is skipped, which leaves the uploaded flag unchanged so a later bind tries
		// again.
		if(jsonStr!=null){
			Log.i("---updatePushInfo---", jsonStr);
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				String status = jsonObj.getString("status");
				// Any status other than "success" leaves the flag unset. So does a reply with no
				// "status" key, which ends in the JSONException catch.
				if (status.equals("success")) {
					receiver.application.setPushInfoUploaded(true);
					Log.i("---updatePushInfo--", "----success----");
				}else {
					Log.i("---updatePushInfo--", "----error----");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		}
	}
	
}
