/*
 * Fetches the next page of nearby shops for the activity's location, base name and current pageNo,
 * parses each entry into a Shop and appends the page to the shared secondPageItems list. The
 * handler then gets 21 when that list holds items, or 22 on an empty list, a non-success status, a
 * JSON error or a null reply, each counting as one of the two load-more replies.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class NearShopPageAppendTask implements Runnable {

	final HomeCategoryActivity activity;

	NearShopPageAppendTask(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("coor_x", activity.location.getLatitude()+""));
		params.add(new BasicNameValuePair("coor_y", activity.location.getLongitude()+""));
		params.add(new BasicNameValuePair("base_name",activity.baseName));
		// pageNo is read when the task runs, so it must already point at the page to append.
		params.add(new BasicNameValuePair("pageNo", activity.pageNo+""));
		String result = HttpUtil.request("http://203.0.113.2/shopapp/shop/nearShop_Base", params);

		if (result != null) {
			try {
				JSONObject json = new JSONObject(result);
				// The status word comes from the data key and the shop array from msg; a missing
				// key throws JSONException and ends in 22.
				String status = json.getString("data");
				if (status.equals("success")) { // 请求成功
					JSONArray itemArray = json.getJSONArray("msg");
					List<Shop> parsedShops = new ArrayList<Shop>();
					for (int i = 0; i < itemArray.length(); i++) {
						JSONObject item = itemArray.getJSONObject(i);
						// Every key is required. One bad item throws and drops the whole page,
						// so no item of it reaches the shared list.
						int id = item.getInt("id");
						String contact = item.getString("contact");
						String note = item.getString("note");
						String pic1 = item.getString("pic1");
						String pic2 = item.getString("pic2");
						String pic3 = item.getString("pic3");
						String pic4 = item.getString("pic4");
						String phone = item.getString("phone");
						String createtime = item.getString("createtime");
						int state = item.getInt("state");
                        int cutom_state = item.getInt("custom");
						String name = item.getString("name");
						String address = item.getString("address");
						double coor_x = item.getDouble("coor_x");
						double coor_y = item.getDouble("coor_y");
                        double avg_rating = item.getDouble("avg_rating");
                        String integral = item.getString("integral");
                        int level = item.getInt("level");
						Shop shop = new Shop(id, contact, note, pic1, pic2,pic3,pic4,
								phone, createtime, state, cutom_state, name, address, coor_x,
								coor_y,avg_rating,integral,level,0);
						parsedShops.add(shop);
					}
					activity.secondPageItems.addAll(parsedShops);
					// 附近商家加载完毕
					
					if (activity.secondPageItems.size()>0) {
						// The size test covers the whole shared list, so items still waiting there
						// from an earlier reply also lead to 21.
						activity.handler.sendEmptyMessage(21);
					} else{
						activity.handler.sendEmptyMessage(22);
					}
				} else {
					activity.handler.sendEmptyMessage(22);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// The stack trace is printed and the reply still counts, so the load-more round
				// can reach two replies and end.
				activity.handler.sendEmptyMessage(22);
			}
		} else {
			activity.handler.sendEmptyMessage(22);
		}
	}
}
