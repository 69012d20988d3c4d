/*
 * Fetches the first page of comments for the shop whose id is in MainController.mode and turns
 * each JSON entry into an EvaluationShop holding a User. Parsing runs on the worker thread that
 * executes run(). The finished list is appended to streetList only inside a Runnable posted to
 * carouselHandler, so streetList changes on the handler's thread. Message 9 reports success and 16
 * reports a failure.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.EvaluationShop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

class LoadCommentsTask implements Runnable {

	final MainController activity;
	LoadCommentsTask(MainController activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// The shop id is read from activity.mode when run() executes, not when the task was
		// constructed.
		params.add(new BasicNameValuePair("shop_id", String.valueOf(activity.mode)));
		params.add(new BasicNameValuePair("pageNo", "1"));
		
		String request = "http://203.0.113.10/mall/evaluation/getShopsAllGoodsComments";
		String result = HttpUtil.request(request, params);
		
		// When the request returns null, message 16 is sent.
		if(result!=null) {
			try {
				JSONObject resultObject = new JSONObject(result);
				// getString throws JSONException when "status" is missing, which leads to message
				// 16 through the catch below.
				String status = resultObject.getString("status");
				if(status.equals("success")) {
					JSONArray dataArray = resultObject.getJSONArray("evaluationCommo");
					// Entries are collected in a local list first, so a parse error part way
					// through leaves streetList untouched. For example, an error on entry 3
					// discards entries 0 to 2 and sends 16.
					final List<EvaluationShop> loaded = new ArrayList<EvaluationShop>();
					for(int j=0; j<dataArray.length(); j++) {
						JSONObject commentObject = dataArray.getJSONObject(j);
						// Every comment must carry a "user" object that contains a "myshop"
						// object. If either is absent, getJSONObject throws and the whole response
						// is dropped.
						JSONObject userObject = commentObject.getJSONObject("user");
						JSONObject shopnObject = userObject.getJSONObject("myshop");
							
						// Every listed key is required. A missing key, or an int field that cannot
						// be read as a number, throws and discards the whole page. The final
						// argument is the id taken from the nested "myshop" object.
						User user = new User(
								userObject.getInt("user_id"), userObject.getString("nickname"), userObject.getString("user_phone"), userObject.getString("user_email"),
								userObject.getString("password"), userObject.getString("mikey"), userObject.getInt("sex"), userObject.getString("birth_date"),
								userObject.getString("signature"), userObject.getString("phone"), userObject.getString("email"), userObject.getString("createtime"),
								userObject.getString("lasttime"), userObject.getString("lastip"), userObject.getString("pic"), userObject.getInt("reg_way"),
								userObject.getString("integral"), userObject.getString("import_user"), userObject.getString("push_id"), userObject.getString("channelId"),
								shopnObject.getInt("id"));
							
						EvaluationShop evaluation = new EvaluationShop(
								commentObject.getInt("evaluation_id"), commentObject.getInt("evaluation_level"), commentObject.getString("comments"), null,
								user, commentObject.getInt("state"), commentObject.getString("evaluation_time"));
							
						loaded.add(evaluation);
					}
					// The comments are added on the handler's thread and message 9 is sent
					// once after the loop, also for an empty array.
					activity.carouselHandler.post(new Runnable() {
						@Override
						public void run() {
							activity.streetList.addAll(loaded);
							activity.carouselHandler.sendEmptyMessage(9);
						}
					});
				} else {
					// Any status other than "success" is treated the same as a failed request.
					activity.carouselHandler.sendEmptyMessage(16);
				}
					
			} catch (JSONException e) {
				e.printStackTrace();
				activity.carouselHandler.sendEmptyMessage(16);
			}
		} else {
			activity.carouselHandler.sendEmptyMessage(16);
		}
	}
}
