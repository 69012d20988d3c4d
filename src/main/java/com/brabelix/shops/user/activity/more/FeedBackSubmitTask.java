/*
 * Sends the feedback as a form POST on a worker thread and reports back through feedbackHandler.
 * It reads content and contact from the activity, and adds the user id and password when a user is
 * logged in. The JSON reply maps to 368 when its data field is "success". It maps to 369 for any
 * other value, a parse error or a null reply.
 */
package com.brabelix.shops.user.activity.more;

import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联网提交反馈信息
 */
class FeedBackSubmitTask implements Runnable {

	final FeedBackActivity activity;
	
	FeedBackSubmitTask(FeedBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		List nameValuePairs = new ArrayList();
		//设备类型
		nameValuePairs.add(new BasicNameValuePair("device", "1"));
		//内容
		nameValuePairs.add(new BasicNameValuePair("feedback_text", activity.content));
		//联系信息
		nameValuePairs.add(new BasicNameValuePair("feedback_contact", activity.contact));
		//获得当前用户
		MyApplication app = (MyApplication)activity.getApplication();
		//如果已经登录
		if(app.getCurrentUser() != null) {
			//用户id
			activity.userId = app.getCurrentUser().getId();
			//密码
			activity.password = app.getCurrentUser().getPassword();
			// userId + "" gives the int's decimal text, for example 42 becomes "42". For a guest
			// these two pairs are left out entirely, and userId and password on the activity keep
			// their earlier values.
			nameValuePairs.add(new BasicNameValuePair("user_id", activity.userId + ""));
			nameValuePairs.add(new BasicNameValuePair("password", activity.password));
		}
		
		String httpUrl = "http://203.0.113.10/demoshop/userapp/user_feedback";
		//联网读取数据
		String retSrc = HttpUtil.post(httpUrl, nameValuePairs);
		
		//如果读取成功
		if (retSrc != null) {
			JSONObject json;
			try {
				json = new JSONObject(retSrc);
				// getString throws JSONException when data is absent, and the catch below turns
				// that into 369.
				String result = json.getString("data");
				//如果成功
				if(result.equals("success")) {
					//显示提交信息
					activity.feedbackHandler.sendEmptyMessage(368);
				}
				else {
					//显示提交信息
					activity.feedbackHandler.sendEmptyMessage(369);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				//解析失败时同样结束提交状态
				activity.feedbackHandler.sendEmptyMessage(369);
			}
		}
		else {
			//联网失败时结束提交状态
			activity.feedbackHandler.sendEmptyMessage(369);
		}
	}
	
}
