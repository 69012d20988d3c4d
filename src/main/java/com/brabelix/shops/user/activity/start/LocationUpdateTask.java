/*
 * Background task that sends the user's id, password and current coordinates to the server as form
 * parameters, and marks the location as uploaded when the JSON reply reports success.
 */
package com.brabelix.shops.user.activity.start;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用任务类 - 更新用户位置信息
 */
class LocationUpdateTask implements Runnable {

	final AppStart mActivity;

    LocationUpdateTask(AppStart act) {
        mActivity = act;
    }

	@Override
	public void run() {
		 List<NameValuePair> params = new ArrayList<NameValuePair>();
	        params.add(new BasicNameValuePair("device", "1"));
	        // This is just the decimal string of the int, so the default id 0 is sent as "0".
	        params.add(new BasicNameValuePair("user_id", new StringBuilder(String.valueOf(mActivity.userId)).toString()));
	        params.add(new BasicNameValuePair("password", mActivity.userPassword));
	        params.add(new BasicNameValuePair("location_x", new StringBuilder(String.valueOf(mActivity.app.getLocationX())).toString()));
	        params.add(new BasicNameValuePair("location_y", new StringBuilder(String.valueOf(mActivity.app.getLocationY())).toString()));

	        // A null reply is ignored and leaves the uploaded flag false, so the next qualifying
	        // fix tries again.
	        String result = HttpUtil.request("http://203.0.113.10/store/user/updateUserLocation", params);
	        if (result != null) {
                Log.i("---updateLocation---", result);
	            try {
                    JSONObject object = new JSONObject(result);
	            	// Only a status of exactly "success", as in {"status":"success"}, sets the
	            	// flag. A reply without a status key, or one that is not JSON, throws
	            	// JSONException, which is only printed, so retries continue.
	            	if (object.getString("status").equals("success")) {
                        mActivity.app.setLocationUpdated(true);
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
