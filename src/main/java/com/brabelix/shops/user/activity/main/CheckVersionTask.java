/*
 * Fetches the latest version record from the shop API on a worker thread and hands the result to
 * SettingsFragment. On a "success" response it fills the fragment's versionInfo map and then sends
 * message 402 to versionHandler; any other "data" value sends 403.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class CheckVersionTask implements Runnable{
	final SettingsFragment fragment;
	CheckVersionTask(SettingsFragment fragment){this.fragment=fragment;}
	@Override
	public void run() {
		String details;
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_id", "0"));	
		// Blocking network call, which is why SettingsClickListener runs this task on a new Thread
		// rather than on the UI thread.
		details = HttpUtil.request("http://203.0.113.10/shopapi/head/getNewVersion", params);
		if (details != null) {
			try {
				JSONObject json = new JSONObject(details);
				String data = json.getString("data");
				if (data.equals("success")) {
					JSONObject version = json.getJSONObject("version");
					int versionId = version.getInt("version_id");
					String versionCode = version.getString("version_code");
					String versionName = version.getString("version_name");
					String versionTime = version.getString("version_time");
					// Every map value is stored as a String; VersionHandler later parses
					// "version_code" back to an int.
					fragment.versionInfo.put("version_id", versionId + "");
					fragment.versionInfo.put("version_code", versionCode);
					fragment.versionInfo.put("version_name", versionName);
					fragment.versionInfo.put("version_time", versionTime);					
					// Sent only after all four map entries are written, so the handler never reads
					// a half-filled map.
					fragment.versionHandler.sendEmptyMessage(402);
					
				} else {
					fragment.versionHandler.sendEmptyMessage(403);
				}
			} catch (JSONException e) {
				// A malformed response, or a null response, sends no message to the handler at
				// all.
				e.printStackTrace();
			}
		}

	}
}
