/*
 * Background job that posts the new signature with the user id and stored password, then reports
 * the outcome as a handler message. A success status sends 512. A failure status, an unreadable
 * reply and a null reply all send 1280, so the user sees the same network toast in each case. A
 * missing user id or null signature sends 514 without contacting the server.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PersonSignatureUpdateTask implements Runnable{

		final PersonSignatureActivity activity;
		PersonSignatureUpdateTask(PersonSignatureActivity activity) {
			this.activity = activity;
		}

		@Override
	public void run() {
		
		if(activity.userId!=-1&&activity.signature!=null){
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			params.add(new BasicNameValuePair("device",""+1));
			params.add(new BasicNameValuePair("user_id",""+activity.userId));
			params.add(new BasicNameValuePair("signature",activity.signature));
			params.add(new BasicNameValuePair("password",activity.currentUser.getPassword()));
			String data = HttpUtil.post("http://203.0.113.2/68shops/user/updateUserSignature", params);
			
			if(data!=null){
				try {
					JSONObject jsonObject = new JSONObject(data);
					if(jsonObject.getString("status").equals("success")){
						//更改个性签名数据成功
						activity.handler.sendEmptyMessage(512);
					}else{
						//更改失败
						activity.handler.sendEmptyMessage(1280);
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
