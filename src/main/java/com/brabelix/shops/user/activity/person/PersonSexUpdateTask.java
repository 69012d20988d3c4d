/*
 * Background job that sends the chosen gender with the user id and stored password, writing reply
 * data into fields the handler reads once the message arrives. A success status stores addBb in
 * pendingIndex and the data text in pendingText, then sends 512. A failure status stores the data
 * text and sends 515. An unreadable or null reply sends 1280.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PersonSexUpdateTask implements Runnable{
		final PersonSexActivity activity;
		PersonSexUpdateTask(PersonSexActivity activity) {
			this.activity = activity;
		}
		
		@Override
	public void run() {
		// A userId or sex of -1 skips the request and sends 514.
		if(activity.userId!=-1&&activity.sex!=-1){
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("device",""+1));
			params.add(new BasicNameValuePair("user_id",""+activity.userId));
			params.add(new BasicNameValuePair("password",activity.currentUser.getPassword()));
			params.add(new BasicNameValuePair("sex",""+activity.sex));
			String data = HttpUtil.post("http://203.0.113.2/68shops/user/updateUserSex", params);			
			if(data!=null){
				try {
					JSONObject jsonObject = new JSONObject(data);
					if(jsonObject.getString("status").equals("success")){
						//更改性别数据成功
						activity.pendingIndex = jsonObject.getInt("addBb");
						activity.pendingText = jsonObject.getString("data");
						activity.handler.sendEmptyMessage(512);
					}else{
						//更改性别失败
						activity.pendingText = jsonObject.getString("data");
						activity.handler.sendEmptyMessage(515);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					//服务器中断
					activity.handler.sendEmptyMessage(1280);
				}
			}else{
				//服务器中断
				activity.handler.sendEmptyMessage(1280);
			}
		}else{
			//请重新登录
			activity.handler.sendEmptyMessage(514);
		}
		
	}
}
