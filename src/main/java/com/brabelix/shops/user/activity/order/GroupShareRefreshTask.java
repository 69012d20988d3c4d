/*
 * Reloads the first page of group comments for a pull-to-refresh on a worker thread. It builds the
 * same per-comment maps as the load-more task, but it always requests page 1 and signals 338, so
 * the handler replaces the shown list instead of appending to it. A null response, a non-success
 * status or a JSON error reports 336.
 */
package com.brabelix.shops.user.activity.order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.GroupOrder;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 刷新操作的线程
 * 
 * 
 */
class GroupShareRefreshTask implements Runnable {
	final GroupShareListActivity activity;

	GroupShareRefreshTask(GroupShareListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = "http://203.0.113.10/mall/groupComment/getGroupCommentList";
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("device", "1"));
		// Page 1 is sent as a literal rather than read from pageNumber; the refresh listener also
		// resets pageNumber to 1, so later load-more requests continue from page 2.
		pairs.add(new BasicNameValuePair("pageNo", "1"));
		pairs.add(new BasicNameValuePair("group_id", String.valueOf(activity.group.getId())));
		String response = HttpUtil.request(url, pairs);
		if(response != null){
			try {
				JSONObject resultObj = new JSONObject(response);
				// getString throws if status is absent, which reaches the catch and reports 336
				// like any other failure.
				String status = resultObj.getString("status");
				if(status.equals("success")){
					 JSONArray commentArr = resultObj.getJSONArray("comments");
					 final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
					 // Each comment yields one map with seven keys: groupOrder, user, imageList
					 // and four string fields.
					 for (int i=0; i<commentArr.length(); i++){
						Map<String, Object> map = new HashMap<String, Object>();
						JSONObject jsonGroupComment = commentArr.getJSONObject(i);
						JSONObject jsonGroupOrder = jsonGroupComment.getJSONObject("groupOrder");
						JSONObject jsonUser = jsonGroupComment.getJSONObject("user");
						JSONObject jsonUserMyshop = jsonUser.getJSONObject("myshop");
						JSONArray jsonGroupCommentImageList = jsonGroupComment.getJSONArray("images");
						// Numeric fields use getInt, so a non-numeric order_id, mobile_mantissa or
						// status fails the whole refresh.
						GroupOrder groupOrder = new GroupOrder(jsonGroupOrder.getInt("order_id"), jsonGroupOrder.getString("order_no"), jsonGroupOrder.getString("mobile"), jsonGroupOrder.getInt("mobile_mantissa"), jsonGroupOrder.getString("create_time"), jsonGroupOrder.getString("note"), jsonGroupOrder.getInt("status"));
						User user = new User(jsonUser.getInt("user_id"), jsonUser.getString("nickname"), jsonUser.getString("user_phone"), jsonUser.getString("user_email"), jsonUser.getString("password"), jsonUser.getString("mikey"), jsonUser.getInt("sex"), jsonUser.getString("birth_date"), jsonUser.getString("signature"), jsonUser.getString("phone"), jsonUser.getString("email"), jsonUser.getString("createtime"), jsonUser.getString("lasttime"), jsonUser.getString("lastip"), jsonUser.getString("pic"), jsonUser.getInt("reg_way"), jsonUser.getString("integral"), jsonUser.getString("import_user"), jsonUser.getString("push_id"), jsonUser.getString("channelId"), jsonUserMyshop.getInt("id"));
						List<Map<String, String>> dataList = new ArrayList<Map<String,String>>();
						// Each image keeps only image_id and image_path, as strings, in response
						// order.
						for (int j=0; j<jsonGroupCommentImageList.length(); j++){
							JSONObject groupCommentImage = jsonGroupCommentImageList.getJSONObject(j);
							Map<String, String> imageMap = new HashMap<String, String>();
							imageMap.put("image_id", groupCommentImage.getString("image_id"));
							imageMap.put("image_path", groupCommentImage.getString("image_path"));
							dataList.add(imageMap);
						}
						map.put("groupOrder", groupOrder);
						map.put("user", user);
						map.put("imageList", dataList);
						map.put("comment_id", jsonGroupComment.getString("comment_id"));
						map.put("careateTime", jsonGroupComment.getString("careateTime"));
						map.put("content", jsonGroupComment.getString("content"));
						map.put("source", jsonGroupComment.getString("source"));
						items.add(map);
					 }
					 // The final items list is fully built before posting, so the handler's thread
					 // reads it only after this thread has finished writing it.
					 activity.handler.post(new Runnable() {
						@Override
						public void run() {
							activity.photoItems.addAll(items);
						}
					 });
					 // This is sent after the post on the same handler, so the batch is already in
					 // photoItems when the 338 branch clears shareItems and copies it in.
					 activity.handler.sendEmptyMessage(338);
				} else {
					activity.handler.sendEmptyMessage(336);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(336);
			}
		} else {
			activity.handler.sendEmptyMessage(336);
		}

	}
}
