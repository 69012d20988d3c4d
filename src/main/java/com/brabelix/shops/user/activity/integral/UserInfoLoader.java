/*
 * Loads a user by targetId on a worker thread and copies the picture, nickname and phone into the
 * detail activity's shared fields. It then posts 136, or 153 for a null reply, a non-success
 * status or a JSON error. It fills the same four fields and sends the same codes as
 * ShopInfoLoader, so InfoHandler shows either kind of counterpart in the same way.
 */
package com.brabelix.shops.user.activity.integral;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class UserInfoLoader implements Runnable {
	
	final IntegralRecordInfoActivity activity;
	
	UserInfoLoader(IntegralRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", String.valueOf(activity.targetId)));
		
		String data = HttpUtil.request("http://203.0.113.10/mall/user/getUserByID", params);
		
		if (data != null) {
			try {
				JSONObject json = new JSONObject(data);
				String status = json.getString("status");
				if (status.equals("success")) {
					JSONObject jsonObject = json.getJSONObject("user");
					// pic becomes recordNo, which the handler loads as an image. nickname fills
					// both typeName and tradeId, and user_phone goes to remark.
					activity.recordNo = jsonObject.getString("pic") + "";
					activity.typeName = jsonObject.getString("nickname") + "";
					activity.tradeId = jsonObject.getString("nickname") + "";
					activity.remark = jsonObject.getString("user_phone") + "";
					
					activity.handler.sendEmptyMessage(136);
				} else {
					activity.handler.sendEmptyMessage(153);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(153);
				e.printStackTrace();
			}
		} else {
			activity.handler.sendEmptyMessage(153);
		}
	}
	
}
