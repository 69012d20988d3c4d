/*
 * Loads a shop's comments for ShopDetailActivity in the background, with no loading dialog. It
 * posts the shop id with page 1, turns each entry into an EvaluationShop appended to
 * activity.evaluations, and afterwards binds a new LevelAdapter over that list to evaluationList.
 * Unlike ShopCommentTask, each entry is parsed in its own try block, so one malformed comment is
 * logged and skipped while the others still load.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.AsyncTask;
import android.util.Log;

import com.brabelix.shops.user.adapter.LevelAdapter;
import com.brabelix.shops.user.model.EvaluationShop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopEvaluationTask extends AsyncTask {
	final ShopDetailActivity activity;

	public ShopEvaluationTask(final ShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Returns null in every case; the parsed comments reach the UI only through
	 * activity.evaluations.
	 */
	protected List loadEvaluations(String... arg0) {
		//评价时间,评价等级，评价内容，评价图片
		//评价用户名称，用户头像
		List evaluateParams = new ArrayList();
		 evaluateParams.add(new BasicNameValuePair("device", "1"));
		 evaluateParams.add(new BasicNameValuePair("shop_id", activity.shopId + ""));
		 evaluateParams.add(new BasicNameValuePair("pageNo", "1"));
		 // Same endpoint and parameters as ShopCommentTask, so both screens show the same comment
		 // data.
		 String data = HttpUtil.request("http://203.0.113.2/server/evaluation/getShopsAllGoodsComments", evaluateParams);
		 try {
			if (data != null) {				
				Log.i("---evaluation---", data);
				JSONObject object = new JSONObject(data);
				String status = object.getString("status");
				// A non-success status leaves evaluations unchanged; a reply with no status key
				// falls to the outer catch.
				if (status.equals("success")) {
					JSONArray evaluateCommo = object.getJSONArray("evaluationCommo");
					 //处理服务器返回的评论信息
					  for (int i = 0; i < evaluateCommo.length(); i++) {
						// Per-entry try: e.g. if entry 2 of 5 has no myshop object under its user,
						// entries 0, 1, 3 and 4 are still added.
						try {
						//解析该条评论内容
						JSONObject evaluateObj = evaluateCommo.getJSONObject(i);
						JSONObject userObj = evaluateObj.getJSONObject("user");
						JSONObject shopObj=userObj.getJSONObject("myshop");
						User user = new User(userObj.getInt("user_id"),
								userObj.getString("nickname"), userObj.getString("user_phone"), 
								userObj.getString("user_email"),userObj.getString("password"), 
								userObj.getString("mikey"),userObj.getInt("sex"),
								userObj.getString("birth_date"), userObj.getString("signature"), 
								userObj.getString("phone"), userObj.getString("email"), 
								userObj.getString("createtime"), userObj.getString("lasttime"), 
								userObj.getString("lastip"), userObj.getString("pic"),
								userObj.getInt("reg_way"), userObj.getString("integral"), 
								userObj.getString("import_user"), userObj.getString("push_id"),
								userObj.getString("channelId"),shopObj.getInt("id"));
						// The image argument is passed as null.
						EvaluationShop evaluation = new EvaluationShop(evaluateObj.getInt("evaluation_id"),
								evaluateObj.getInt("evaluation_level"), evaluateObj.getString("comments"),
								null, user, evaluateObj.getInt("state"), evaluateObj.getString("evaluation_time"));
		                activity.evaluations.add(evaluation);	
						} catch (JSONException e) {
							Log.w("---evaluation---", "skipping malformed comment entry " + i, e);
						}
					}
				}
			}
		} catch (JSONException e) {
			// The outer catch covers only failures before the loop, such as invalid JSON or an
			// absent evaluationCommo array.
			e.printStackTrace();
		}
		return null;
	}

	protected void showEvaluations(List result) {
		super.onPostExecute(result);
		// The adapter wraps the activity's list itself, so it shows every evaluation added to it
		// so far.
		activity.levelAdapter=new LevelAdapter(activity, activity.evaluations);
		activity.evaluationList.setAdapter(activity.levelAdapter);
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		//启动异步任务的主要代码。
		return loadEvaluations((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		//异步任务结束的代码。
		showEvaluations((List)result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		//更新异步任务的进度的代码。
		updateProgress((Integer[])values);
	}
	
}
