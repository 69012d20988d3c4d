/*
 * Background job that fetches the child areas of activity.areaId and appends them to
 * activity.areaList, then reports through activity.handler. It sends 1408 once the whole data
 * array is parsed, and 1409 when the request returns null, status is not success, or parsing
 * throws. Each list entry is a map with the parent's fields under area and a list of its
 * children's fields under area_list, all stored as strings. AreaHandler reads areaList only when
 * it handles 1408.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class AreaLoadTask implements Runnable {

	final SubAreaActivity activity;
	
	AreaLoadTask(SubAreaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// areaId is appended to an empty string, so it is sent as its text form whatever its type.
		params.add(new BasicNameValuePair("area_id", activity.areaId+""));
		String data = HttpUtil.request("http://203.0.113.10/shop-api/area/getChildArea", params);
		if(data != null) {
			try {
				JSONObject json = new JSONObject(data);
				// getString throws JSONException when status is absent, so that case also ends in
				// 1409.
				if(json.getString("status").equals("success")) {
					JSONArray dataArray = json.getJSONArray("data");
					for(int i=0; i<dataArray.length(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						JSONObject area = dataArray.getJSONObject(i);
						JSONObject parent = area.getJSONObject("area");
						Map<String, String> areaMap = new HashMap<String, String>();
						areaMap.put("area_id", parent.getString("area_id"));
						areaMap.put("area_name", parent.getString("area_name"));
						areaMap.put("level", parent.getString("level"));
						areaMap.put("logo", parent.getString("logo"));
						areaMap.put("parent_id", parent.getString("parent_id"));
						// Children are read with the same five keys as the parent; a child missing
						// any of them throws and stops the whole loop.
						JSONArray subAreaArray = area.getJSONArray("area_list");
						List<Map<String, String>> subAreas = new ArrayList<Map<String, String>>();
						for(int j=0; j<subAreaArray.length(); j++) {
							JSONObject subArea = subAreaArray.getJSONObject(j);
							Map<String, String> subAreaMap = new HashMap<String, String>();
							subAreaMap.put("area_id", subArea.getString("area_id"));
							subAreaMap.put("area_name", subArea.getString("area_name"));
							subAreaMap.put("level", subArea.getString("level"));
							subAreaMap.put("logo", subArea.getString("logo"));
							subAreaMap.put("parent_id", subArea.getString("parent_id"));
							subAreas.add(subAreaMap);
						}
						map.put("area", areaMap);
						map.put("area_list", subAreas);
						// Each area is added as soon as it is parsed, so if a later element
						// throws, the earlier ones stay in areaList even though 1409 is sent.
						activity.areaList.add(map);
					}
					activity.handler.sendEmptyMessage(1408);
				} else {
					activity.handler.sendEmptyMessage(1409);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1409);
			}
		} else {
			activity.handler.sendEmptyMessage(1409);
		}
	}

}
