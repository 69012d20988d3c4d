/*
 * Logs the cached user in again on a worker thread to refresh their profile. On a "success" reply
 * it builds a User from the response, stores it in the application and the fragment, and sends
 * message 2353 to the fragment's handler. A server refusal sends 2354 carrying the "msg" text, and
 * a null response or a JSON error sends 2355.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UserLoginTask implements Runnable{
	final UserCenterFragment fragment;
	UserLoginTask(UserCenterFragment fragment){this.fragment=fragment;}
	@Override
	public void run() {
		String  resultData;
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// userName and password come from UserCenterFragment.onResume; before the first resume
		// with a user they are null.
		params.add(new BasicNameValuePair("username", fragment.userName));
		params.add(new BasicNameValuePair("password", fragment.password));	
		resultData=HttpUtil.request("http://203.0.113.10/shopapi/client/client_login", params);
		if(resultData!=null){
			Log.i("---refresh---data---", resultData);
			try {	
				JSONObject json=new JSONObject(resultData);
				String data=json.getString("data");
				if(data.equals("success")){
					JSONObject user = json.getJSONObject("user");
					// A missing "myshop" object or any missing user key throws JSONException,
					// which goes to the 2355 path.
					JSONObject myshop=user.getJSONObject("myshop");
					int	user_id=user.getInt("user_id");
					String nickname = user.getString("nickname");
					String user_phone = user.getString("user_phone");
					String user_email = user.getString("user_email");
					String mikey = user.getString("mikey");
					int sex = user.getInt("sex");
					String birth_date =user.getString("birth_date");
					String signature = user.getString("signature");
					String phone = user.getString("phone");
					String email = user.getString("email");
					String createtime = user.getString("createtime");
					String lasttime = user.getString("lasttime");
					String lastip = user.getString("lastip");
					String pic = user.getString("pic");
					int reg_way = user.getInt("reg_way");
					String integral = user.getString("integral");
					String import_user = user.getString("import_user");
					String push_id = user.getString("push_id");
					String channelId=user.getString("channelId");
					int shopId=myshop.getInt("id");
					// The password comes from the fragment, not the response, so the rebuilt User
					// keeps the one that was sent.
					User userInfo = new User(user_id, nickname, user_phone, user_email,
							fragment.password, mikey, sex, birth_date, signature, phone, email,
							createtime, lasttime, lastip, pic, reg_way, integral,
							import_user, push_id, channelId, shopId);				
					// The user is stored before the message is sent, so the handler sees the new
					// values.
					fragment.app.setUser(userInfo);
					fragment.user=userInfo;
					fragment.handler.sendEmptyMessage(2353);
				}else{
					    String msg=json.getString("msg");
					    Message message=fragment.handler.obtainMessage(2354, msg);
				   		fragment.handler.sendMessage(message);
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fragment.handler.sendEmptyMessage(2355);
			}
			
		}else{
			// A null response means the request failed, and it is reported the same way as a parse
			// error.
			fragment.handler.sendEmptyMessage(2355);
		}
			
	}
}
