/*
 * Loads the first page of group offers for HomeGruopListActivity from the app server, always
 * asking for page 1 with status 0. Each array entry yields a Shop built from its nested shop
 * object and a GroupInfo built from the entry's own fields, and the parsed page is appended to
 * activity.secondPageItems. The activity's handler then gets 33 when that shared list holds items,
 * and 34 for an empty list, a non-success status, a JSON error or a null reply.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class GroupListFirstPageTask implements Runnable {

	final HomeGruopListActivity activity;

	GroupListFirstPageTask(HomeGruopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("status", "0"));
		// The page number is fixed at 1 here, unlike the next-page task, which sends
		// activity.pageNo.
		params.add(new BasicNameValuePair("pageNo", "1"));

		String result = HttpUtil
				.request("http://203.0.113.2/shopapp/group/getGroupList_page", params);

		if (result != null) {
			try {
				JSONObject json = new JSONObject(result);

				// Unlike the shop-list tasks, the status is read from status and the items from
				// data.
				String status = json.getString("status");
				if (status.equals("success")) { // 请求成功
					JSONArray array = json.getJSONArray("data");
					List<GroupInfo> parsed = new ArrayList<GroupInfo>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						
						// The nested shop object is required; without it getJSONObject throws and
						// the whole page ends in 34.
						JSONObject shopJson = item.getJSONObject("shop");
						int id = shopJson.getInt("id");
						String contact = shopJson.getString("contact");
						String note = shopJson.getString("note");
						String pic1 = shopJson.getString("pic1");
						String pic2 = shopJson.getString("pic2");
						String pic3 = shopJson.getString("pic3");
						String pic4 = shopJson.getString("pic4");
						String phone = shopJson.getString("phone");
						String createtime = shopJson.getString("createtime");
						int state = shopJson.getInt("state");
	                    int cutom_state = shopJson.getInt("custom");
						String name = shopJson.getString("name");
						String address = shopJson.getString("address");
						double coor_x = shopJson.getDouble("coor_x");
						double coor_y = shopJson.getDouble("coor_y");
	                    double avg_rating = shopJson.getDouble("avg_rating");
	                    String integral = shopJson.getString("integral");
	                    int level = shopJson.getInt("level");
						Shop shop = new Shop(id, contact, note, pic1, pic2,pic3,pic4,
								phone, createtime, state, cutom_state, name, address, coor_x,
								coor_y,avg_rating,integral,level,0);
						
						
						int group_id = item.getInt("group_id");
						String title = item.getString("title");
						String introduce = item.getString("introduce");
						String s_pic1 = item.getString("s_pic1");
						// The group's pic1 to pic4 share key names with the shop's pictures but
						// are read from the outer entry, not the shop object.
						String g_pic1 = item.getString("pic1");
						String g_pic2 = item.getString("pic2");
						String g_pic3 = item.getString("pic3");
						String g_pic4 = item.getString("pic4");
						String g_pic5 = item.getString("pic5");
						double price_68 = item.getDouble("price_68");
						double price = item.getDouble("price");
						
						int inventory = item.getInt("inventory");
						String end_time = item.getString("end_time");
						int show_level = item.getInt("show_level");
						// The entry's status field is passed to GroupInfo as its last argument,
						// type.
						int type = item.getInt("status");
						GroupInfo groupInfo = new GroupInfo(group_id,title,introduce,s_pic1,
								g_pic1,g_pic2,g_pic3,g_pic4,g_pic5,price_68,price,shop,inventory,
								end_time,show_level,type);
						parsed.add(groupInfo);
					}
					activity.secondPageItems.addAll(parsed);

					// The size test covers the whole shared list, so items already waiting there
					// also lead to 33.
					if (activity.secondPageItems.size() > 0) {
						activity.handler
								.sendEmptyMessage(33);
					} else {
						activity.handler
								.sendEmptyMessage(34);
					}
				} else {
					activity.handler
							.sendEmptyMessage(34);
				}
			} catch (JSONException e) {
				// Groups parsed before the error are not added to secondPageItems, and 34 is sent.
				e.printStackTrace();
				activity.handler
						.sendEmptyMessage(34);
			}
		} else {
			activity.handler
					.sendEmptyMessage(34);
		}
	}
}
