/*
 * Receives location SDK callbacks for MainActivity and stores each usable fix on the application
 * object. After the first fix for a logged-in user whose location is not yet uploaded, it copies
 * that user's id and password into the activity and starts activity.locationTask to send the
 * position to the server.
 */
package com.brabelix.shops.user.activity.main;

import android.util.Log;

import com.tencent.tencentmap.lbssdk.TencentMapLBSApiListener;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;
import com.brabelix.shops.user.model.User;

public class MapLocationListener extends TencentMapLBSApiListener{
	final MainActivity activity;

	public MapLocationListener(MainActivity activity, int minTime,
			int minDistance, int language){
		super(minTime, minDistance, language);
		this.activity=activity;
	}
	@Override
	public void onStatusUpdate(int status) {
		String statusText = String.valueOf(status);
		// Statuses 1 to 4 get text labels; any other value is logged as its plain number.
		switch (status) {
			case 1 :
				statusText = "Gps Disabled";

				break;
			case 2 :
				statusText = "Gps Enabled";
				break;
			case 3 :
				statusText = "Wifi Disabled";
				break;
			case 4 :
				statusText = "Wifi Enabled";
				break;
			default :
				break;
		}
		Log.i("--location-update--", statusText);
		
	}

	@Override
	public void onLocationUpdate(TencentMapLBSApiResult locRes) {

		// Results with LocationType -1 are ignored, leaving the stored coordinates and located
		// flag unchanged.
		if (locRes.LocationType != -1) {
			Log.e("locRes.Info2", locRes.Latitude + "--");

			double latitude = locRes.Latitude;
			double longitude = locRes.Longitude;

			activity.application.setLatitude(latitude);
			activity.application.setLongitude(longitude);
			activity.application.setLocated(true);
			// Only types 3 and 4 also keep the full result object; other types update just the
			// coordinates.
			if (locRes.LocationType == 3
					|| locRes.LocationType == 4)
				activity.application.setLocationResult(locRes);
						
			// isLocationUploaded is set by UpdateLocationTask only on a success reply, so until
			// then every location update starts another upload thread.
			if(!activity.application.isLocationUploaded()&&activity.application.isLogin()){
				User user=activity.application.getCurrentUser();
				if(user!=null){
					// UpdateLocationTask reads pendingTab as "user_id" and cityName as "password";
					// with a null user the values from an earlier run are sent.
					activity.pendingTab=user.getId();
					activity.cityName=user.getPassword();
					
				}
				new Thread(activity.locationTask).start();
			}
		}
		
	}
	
}
