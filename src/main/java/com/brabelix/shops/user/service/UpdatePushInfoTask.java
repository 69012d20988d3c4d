package com.brabelix.shops.user.service;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the push id and channel id for the logged-in user, which LoginHandler copies onto the
 * service just before it starts this task. Only a reply whose "status" is "success" marks the push
 * info as sent. Any other outcome leaves it unsent, so a later login sends it again.
 */
class UpdatePushInfoTask implements Runnable {
	
	final LoginService service;
	
	UpdatePushInfoTask(LoginService service){
		this.service = service;
	}

	@Override
	public void run() {
		List<NameValuePair> shopNvps = new ArrayList<NameValuePair>();
		shopNvps.add(new BasicNameValuePair("device", "1"));
		shopNvps.add(new BasicNameValuePair("user_id", service.userId+ ""));
		shopNvps.add(new BasicNameValuePair("password", service.password));
		// The values come from service fields set by the handler, not read from the application
		// here.
		shopNvps.add(new BasicNameValuePair("push_id", service.pushId));
		shopNvps.add(new BasicNameValuePair("channelId", service.channelId));
		String shopResponseStr = HttpUtil.post(
				"http://203.0.113.10/68shops/user/updateUserPushInfo", shopNvps);
		
		// A null response is skipped without logging.
		if(shopResponseStr != null){
			Log.i("---updatePushInfo---", shopResponseStr);
			try {
				JSONObject shopResponse = new JSONObject(shopResponseStr);
				String status = shopResponse.getString("status");
				if(status.equals("success")){
					service.app.setPushInfoSent(true);
					Log.i("---updatePushInfo--", "----success----");
				}else{
					Log.i("---updatePushInfo--", "----error----");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

}
