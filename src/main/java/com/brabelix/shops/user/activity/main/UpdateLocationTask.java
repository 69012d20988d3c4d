/*
 * Posts the current user's coordinates to the server on a worker thread, started by
 * MapLocationListener. On a "success" status it sets the application's locationUploaded flag,
 * which stops further uploads; on any other status or failure the flag stays false and the next
 * location update tries again.
 */
package com.brabelix.shops.user.activity.main;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateLocationTask implements Runnable{
	final MainActivity activity;
	UpdateLocationTask(MainActivity activity){this.activity=activity;}
	@Override
	public void run() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// pendingTab and cityName are set by MapLocationListener just before this task starts.
		params.add(new BasicNameValuePair("user_id", activity.pendingTab+""));
		params.add(new BasicNameValuePair("password", activity.cityName));
		params.add(new BasicNameValuePair("location_x", activity.application.getLocationX()+""));
		params.add(new BasicNameValuePair(
				"location_y", activity.application.getLocationY()+""));
		String  resultData=HttpUtil.request("http://203.0.113.10/shopapi/user/updateUserLocation", params);
		 		
		if(resultData!=null){
			Log.i("---updateLocation---", resultData);
			try{
				JSONObject json=new JSONObject(resultData);
				String result=json.getString("status");
				// This endpoint reports its outcome under "status", not "data" as the other tasks
				// read.
				if(result.equals("success")){
					activity.application.setLocationUploaded(true);
				    Log.i("---updateLocation--", "----success----");	
				}else{
				  Log.i("---updateLocation--", "----error----");	
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
