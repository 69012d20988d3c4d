/*
 * Asks the server which areas apply to the main page and reports the outcome to the controller's
 * carouselHandler. The request uses the selected area id or, if none is selected, the app's
 * location coordinates, and is sent through HttpUtil.request. A JSON reply with status "success"
 * stores up to two area_id values on the app object as first and second area id, zero meaning
 * none. After that it sends message 5; on any failure it sends message 6.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 在后台查询所在区域。
 * 
 */
class MainAreaTask implements Runnable {

	final MainController activity;

	MainAreaTask(MainController activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device", "1"));
		// A selected area takes priority, so coordinates are sent only when no area is selected.
		if (activity.app.isAreaSelected()) {
			nameValuePairs.add(new BasicNameValuePair("area_id", activity.areaId + ""));
		} else {
			nameValuePairs.add(new BasicNameValuePair("location_x", activity.app.getLocationX() + ""));
			nameValuePairs.add(new BasicNameValuePair("location_y", activity.app.getLocationY() + ""));
		}
		String result = HttpUtil.request("http://203.0.113.1/mall/area/jump_searchPage", nameValuePairs);

		if (result != null) {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String statusStr = jsonObj.getString("status");
				if (statusStr.equals("success")) {
					JSONArray areaArray = jsonObj.getJSONArray("data");
					// Zero, one or two entries set both ids. With three or more entries neither
					// setter runs, so both ids keep their earlier values, yet message 5 is still
					// sent.
					if (areaArray.length() == 0) {
						activity.app.setFirstAreaId(0);
						activity.app.setSecondAreaId(0);
					} else if (areaArray.length() == 1) {
						JSONObject areaObj1 = areaArray.getJSONObject(0);
						int id1 = Integer.parseInt(areaObj1.getString("area_id"));
						activity.app.setFirstAreaId(id1);
						activity.app.setSecondAreaId(0);
					} else if (areaArray.length() == 2) {
						JSONObject areaObj1 = areaArray.getJSONObject(0);
						int id1 = Integer.parseInt(areaObj1.getString("area_id"));
						activity.app.setFirstAreaId(id1);
						JSONObject areaObj2 = areaArray.getJSONObject(1);
						int id2 = Integer.parseInt(areaObj2.getString("area_id"));
						activity.app.setSecondAreaId(id2);
					}
					activity.carouselHandler.sendEmptyMessage(5);
				} else {
					// A null reply, a status other than "success" and malformed JSON all end in
					// the same message 6.
					activity.carouselHandler.sendEmptyMessage(6);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.carouselHandler.sendEmptyMessage(6);
			}
		} else {
			activity.carouselHandler.sendEmptyMessage(6);
		}
	}

}
