/*
 * Background job that posts the trimmed nickname with the user id and password, then turns the
 * reply into a handler message. On a success status it copies the server's nickname into
 * currentUser and saves the user before sending 512, so the handler closes the screen only after
 * the save. A failure status or unreadable reply sends 513, and a null reply sends 1028.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PersonNickNameUpdateTask implements Runnable{
			
			final PersonNickNameActivity activity;
			
			PersonNickNameUpdateTask(PersonNickNameActivity activity) {
				this.activity = activity;
			}

			@Override
			public void run() {
				//与服务器接口通信修改昵称信息
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("device",""+1));
				params.add(new BasicNameValuePair("fromUserName",activity.pendingNickName));
				params.add(new BasicNameValuePair("user_id",""+activity.userId));
				params.add(new BasicNameValuePair("password",activity.password));
				String data = HttpUtil.post("http://203.0.113.2/68shops/user/updateUserNickName", params);
				if(data!=null){
					
					try {
						JSONObject jsonObject = new JSONObject(data);
						if(jsonObject.getString("status").equals("success")){
							//返回请求更改结果
							JSONObject jsonObject2 = jsonObject.getJSONObject("user");
							activity.currentUser.setNickName(jsonObject2.getString("nickname"));
							//更新用户信息
							activity.app.saveUser(activity.currentUser);
							activity.handler.sendEmptyMessage(512);
						}else{
							//返回   改变失败
							activity.handler.sendEmptyMessage(513);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						//返回   改变失败
						activity.handler.sendEmptyMessage(513);
					}
				}else{
					//网络错误
					activity.handler.sendEmptyMessage(1028);
				}
			}
		};
