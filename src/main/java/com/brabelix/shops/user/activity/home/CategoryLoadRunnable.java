/*
 * Fetches one page of nearby shops from the app server for the activity's location, base name and
 * page number, parses each entry into a Shop, and appends the page to the activity's shared
 * secondPageItems list. It then reports to the activity's handler with message 17 when that list
 * holds items, or 18 on an empty list, a non-success status, a parse error or a null reply, which
 * the handler counts as one of the two first-load replies.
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

class CategoryLoadRunnable implements Runnable {

	final HomeCategoryActivity activity;

	CategoryLoadRunnable(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// Latitude goes out as coor_x and longitude as coor_y; the +"" turns each double into its
		// decimal string.
		params.add(new BasicNameValuePair("coor_x", activity.location.getLatitude()+""));
		params.add(new BasicNameValuePair("coor_y", activity.location.getLongitude()+""));
		params.add(new BasicNameValuePair("base_name",activity.baseName));
		params.add(new BasicNameValuePair("pageNo", activity.pageNo+""));
		String result = HttpUtil.request("http://203.0.113.2/shopapp/shop/nearShop_Base", params);

		if (result != null) {
			try {
				JSONObject json = new JSONObject(result);
				// The status word is read from the data key and the shop array from msg; a missing
				// key throws JSONException and leads to 18.
				String status = json.getString("data");
				if (status.equals("success")) { // 请求成功
					JSONArray itemArray = json.getJSONArray("msg");
					List<Shop> parsedShops = new ArrayList<Shop>();
					for (int i = 0; i < itemArray.length(); i++) {
						JSONObject item = itemArray.getJSONObject(i);
						// Every key is required. A missing or mistyped one throws JSONException
						// and ends the whole page, and no shop of it reaches the shared list.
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
						// from another reply also lead to 17.
						activity.handler.sendEmptyMessage(17);
					} else{
						activity.handler.sendEmptyMessage(18);
					}
				} else {
					activity.handler.sendEmptyMessage(18);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(18);
			}
		} else {
			activity.handler.sendEmptyMessage(18);
		}
	}
}
