/*
 * Background body that posts the comment form to the evaluation endpoint: user id, token, order
 * and commodity ids, score and text. A "success" status sends 560. Any other status, unparsable
 * JSON or a null reply sends 561, so the handler always gets exactly one of the two.
 */
package com.brabelix.shops.user.activity.person;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitTask implements Runnable {

	final CommentDialogActivity activity;

	CommentSubmitTask(CommentDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>();
		valuePairs.add(new BasicNameValuePair("device", "1"));
		// The int id is sent as its decimal string; for example, userId 42 becomes "42".
		valuePairs.add(new BasicNameValuePair("user_id", 
				new StringBuilder(String.valueOf(activity.userId)).toString()));
		// The token is sent under the "password" key.
		valuePairs.add(new BasicNameValuePair("password", activity.token));
		valuePairs.add(new BasicNameValuePair("order_id", activity.orderId));
		valuePairs.add(new BasicNameValuePair("commo_id", activity.commodityId));
		valuePairs.add(new BasicNameValuePair("level",
				new StringBuilder(String.valueOf(activity.score)).toString()));
		valuePairs.add(new BasicNameValuePair("comments", activity.content));
		String msg = HttpUtil.post("http://203.0.113.2/store/evaluation/addEvaluationCommo", valuePairs);

		if (msg != null) {
			Log.i("--comment--data----", msg);
			try {
				JSONObject jo = new JSONObject(msg);
				String status = jo.getString("status");
				if (status.equals("success")) {
					activity.handler.sendEmptyMessage(560);
				} else {
					activity.handler.sendEmptyMessage(561);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(561);
			}
		} else {
			activity.handler.sendEmptyMessage(561);
		}
	}

}
