/*
 * Receives results from the map SDK through two overrides of a. Results whose u is -1 are ignored.
 * For any other result, the coordinates and the located flag go onto the application object, and
 * the first shop and city loads start once when mode is 0. A text line is then written to
 * locationText. When u is 3 or 4, the result is stored on the application object, and its name
 * fields and a trimmed city name are shown. Any other value shows only the two coordinates.
 */
package com.brabelix.shops.user.activity.main;

import android.util.Log;

import com.brabelix.shops.user.view.LoadingDialog;

///////////////////////////  腾讯地图定位回调，获取当前位置所在的省、市  ////////////////////////////
public class LocationCallback extends com.tencent.tencentmap.lbssdk.b {

	final MainController activity;
	
	public LocationCallback(MainController activity, int provider, int time, int distance) {
		super(provider, time, distance);
		this.activity = activity;
	}

	@Override
	public void a(int msg) {
		switch (msg) {
		}
	}

	@Override
	public void a(com.tencent.tencentmap.lbssdk.d location) {
		if (location.u != -1) {
			Log.e("locRes.Info3", new StringBuilder(String.valueOf(location.c)).append("--").toString());
			activity.locateIcon.setAnimation(null);

			double lon = location.b;
			double lat = location.c;

			activity.app.setLongitude(lon);
			activity.app.setLatitude(lat);
			activity.app.setLocated(true);
			// The loading flag stops repeated callbacks from starting the loaders again. It is set
			// on this thread before the threads start, so the next callback sees it.
			if(!activity.loading && activity.mode==0) {
				activity.progressDialog = new LoadingDialog().create(activity.activity, "");
				activity.progressDialog.show();
				activity.loading = true;
			  	new Thread(activity.loadShopsTask).start();
		      	// Both loaders run in parallel and report through MainController's handler.
		      	new Thread(activity.cityLoadTask).start();
			}

			StringBuilder sb = new StringBuilder();
			switch (location.u) {
				case 3:
				case 4:
					activity.app.setLocation(location);
					sb.append(activity.filterUnknown(location.k)).append(" ").append(activity.filterUnknown(location.l))
							.append(" ").append(activity.filterUnknown(location.m)).append(" ")
							.append(activity.filterUnknown(location.n)).append(" ")
							.append(activity.filterUnknown(location.q)).append("\n");
	
					// A null name becomes empty. The last character is removed only when the first
					// occurrence of that character is also the final one. For a three-character
					// name with it at index 2, 2 equals 3 − 1 and the name is cut to two
					// characters. A name with the character earlier as well is kept whole.
					String city = location.l == null ? "" : location.l;
					int index = city.indexOf("市");
					if (index >= 0 && city.length() - 1 == index) {
						city = city.substring(0, city.length() - 1);
					}
					activity.app.setCity(city);
					activity.cityText.setText(city);
					break;
				default:
					// Only the coordinates are shown here, and the application's city and cityText
					// are left as they were.
					sb.append("当前位置  经度：").append(lon).append("/纬度：").append(lat);
			}
			activity.locationText.setText(sb);
		}
	}
}
