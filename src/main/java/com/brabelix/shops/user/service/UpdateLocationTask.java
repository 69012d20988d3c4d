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
 * Uploads the location stored on the application for the logged-in user. LoginHandler starts it
 * after a successful login. It marks the location as sent only when the reply's "status" is
 * "success". No response, a parse error or any other status leave the flag unset, so the next
 * successful login tries the upload again.
 */
class UpdateLocationTask implements Runnable {
	
	final LoginService service;	
	
	UpdateLocationTask(LoginService service){
		this.service = service;
	}
	
	@Override
	public void run() {
		List<NameValuePair> shopNvps = new ArrayList<NameValuePair>();
		shopNvps.add(new BasicNameValuePair("device", "1"));
		// userId is filled in by LoginRequestTask before the success message, so it is set by the
		// time the handler starts this task.
		shopNvps.add(new BasicNameValuePair("user_id", service.userId + ""));
		shopNvps.add(new BasicNameValuePair("password", service.password));
		// The coordinates are sent as their string forms.
		shopNvps.add(new BasicNameValuePair("location_x", service.app.getLocationX() + ""));
		shopNvps.add(new BasicNameValuePair("location_y", service.app.getLocationY() + ""));
		String shopResponseStr = HttpUtil.post(
				"http://203.0.113.10/68shops/user/updateUserLocation", shopNvps);
		
		// A null response is skipped without logging.
		if(shopResponseStr != null){
			Log.i("---updateLocation---", shopResponseStr);
			try {
				JSONObject shopResponse = new JSONObject(shopResponseStr);
				String status = shopResponse.getString("status");
				if(status.equals("success")){
					service.app.setLocationSent(true);
					Log.i("---updateLocation--", "----success----");
				}else{
					Log.i("---updateLocation--", "----error----");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
