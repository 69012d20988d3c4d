/*
 * Fetches the newest version record by form POST on a worker thread for AboutActivity. On a reply
 * whose data is "success", it copies the four fields of the version object into versionInfo as
 * strings and posts 400 to updateHandler. Any other data value, or a JSON error, posts 401. When
 * the post returns null, no message is sent.
 */
package com.brabelix.shops.user.activity.more;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联网检查更新任务
 */
class VersionCheckTask implements Runnable {

	final AboutActivity activity;
	
	VersionCheckTask(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List nameValuePairs = new ArrayList();
		//设备类型
		nameValuePairs.add(new BasicNameValuePair("device", "1"));
		nameValuePairs.add(new BasicNameValuePair("shop_id", "0"));
		
		String httpUrl = "http://203.0.113.10/demoshop/head/getNewVersion";
		//联网读取数据
		String retSrc = HttpUtil.post(httpUrl, nameValuePairs);
		
		//如果读取成功
		if (retSrc != null) {
			try {
				JSONObject json = new JSONObject(retSrc);
				String result = json.getString("data");
				//如果成功
				if(result.equals("success")) {
					JSONObject versionJson = json.getJSONObject("version");
					int versionId = versionJson.getInt("version_id");
					// Kept as a string; AboutHandler parses it to an int when comparing.
					String versionCode = versionJson.getString("version_code");
					String versionName = versionJson.getString("version_name");
					String versionTime = versionJson.getString("version_time");
					//保存信息
					activity.versionInfo.put("version_id", versionId + "");
					activity.versionInfo.put("version_code", versionCode);
					activity.versionInfo.put("version_name", versionName);
					activity.versionInfo.put("version_time", versionTime);
					
					//通知检查成功
					activity.updateHandler.sendEmptyMessage(400);
				}
				else {
					//提示错误信息
					activity.updateHandler.sendEmptyMessage(401);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				//提示错误信息
				activity.updateHandler.sendEmptyMessage(401);
			}
		}
	}
	
}
