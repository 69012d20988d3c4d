/*
 * Downloads the city list on a worker thread and turns each JSON entry into a CityModel appended
 * to the activity's searchResults. It then reports to the activity's handler: 307 when
 * searchResults holds any city, and 308 on no response, bad JSON or an empty list.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.CityModel;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityListFetchTask implements Runnable {

	final SelectCityActivity cityActivity;

	CityListFetchTask(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}

	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		String returnMap = HttpUtil.request("http://203.0.113.10/store/area/cityList", params);
		if (returnMap != null) {
			try {
				JSONObject root = new JSONObject(returnMap);
				JSONArray citys = root.getJSONArray("citys");
				// Each entry needs all seven fields. A missing one throws and sends 308, while the
				// entries of this response parsed before it stay in searchResults.
				for (int i = 0; i < citys.length(); i++) {
					JSONObject cityObj = citys.getJSONObject(i);
					CityModel model = new CityModel(cityObj.getInt("area_id"), cityObj.getString("area_name"), cityObj.getInt("level"),
													cityObj.getInt("parent_id"), cityObj.getString("logo"), cityObj.getString("pinyin"), cityObj.getString("first_pinyin"));
					cityActivity.searchResults.add(model);
				}
				// The size check counts everything searchResults holds, including any entries from
				// before this response.
				if (cityActivity.searchResults.size() > 0) {
					cityActivity.handler.sendEmptyMessage(307);
				} else {
					cityActivity.handler.sendEmptyMessage(308);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				cityActivity.handler.sendEmptyMessage(308);
			}
		} else {
			cityActivity.handler.sendEmptyMessage(308);
		}
	}

}
