/*
 * Background loader for MapSOSOResultActivity. It posts the activity's latitude, longitude and
 * pageNo to the main-shops endpoint, then parses each entry of data into a Shop and appends the
 * whole page to pendingItems. It sends 17 to the activity's handler when pendingItems holds any
 * shop. It sends 18 for a null response, a non-success status, a JSON error, or a still-empty
 * list.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class ShopListLoader
	implements Runnable
{
	final MapSOSOResultActivity activity;
	ShopListLoader(MapSOSOResultActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void run()
	{
		String requestUrl;
		List params;
		requestUrl = "http://203.0.113.10/api/shop/mainShops";
		params = new ArrayList();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("key", "Lbs"));
		// Numbers are sent as String.valueOf text, e.g. latitude 31.23 as "31.23" and pageNo 2 as
		// "2".
		params.add(new BasicNameValuePair("latitude", (new StringBuilder(String.valueOf(activity.latitude))).toString()));
		params.add(new BasicNameValuePair("longitude", (new StringBuilder(String.valueOf(activity.longitude))).toString()));
		params.add(new BasicNameValuePair("pageNo", (new StringBuilder(String.valueOf(activity.pageNo))).toString()));
		String responseString = HttpUtil.post(requestUrl, params);
		
		if(responseString != null)
		{
			JSONObject jsonObject;
			String status;
			jsonObject = null;
			try
			{
				jsonObject = new JSONObject(responseString);
				status = jsonObject.getString("status");
				// Any status other than exactly success, including a differently cased one, sends
				// 18 and adds nothing.
				if(status.equals("success"))
				{
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					List<Shop> parsedShops = new ArrayList<Shop>();
					for(int i = 0; i < jsonArray.length(); i++)
					{
						// Any missing field throws JSONException and reports 18, and no shop of
						// this page is added to pendingItems.
						JSONObject jsonData = jsonArray.getJSONObject(i);
						int id = jsonData.getInt("id");
						String contact = jsonData.getString("contact");
						String note = jsonData.getString("note");
						String pic1 = jsonData.getString("pic1");
						String pic2 = jsonData.getString("pic2");
						String pic3 = jsonData.getString("pic3");
						String pic4 = jsonData.getString("pic4");
						String phone = jsonData.getString("phone");
						String createtime = jsonData.getString("createtime");
						int state = jsonData.getInt("state");
						int custom = jsonData.getInt("custom");
						String name = jsonData.getString("name");
						String address = jsonData.getString("address");
						// coor_x, coor_y and avg_rating must be numeric, as must id, state, custom
						// and level; a non-numeric value also throws JSONException.
						double coor_x = jsonData.getDouble("coor_x");
						double coor_y = jsonData.getDouble("coor_y");
						double avg_rating = jsonData.getDouble("avg_rating");
						String integral = jsonData.getString("integral");
						int level = jsonData.getInt("level");
						// The response has no distance field here, so every shop gets 0.
						int distance = 0;
						Shop newShop = new Shop(id, contact, note, pic1, pic2, pic3, pic4, phone, createtime, state, custom, name, 
								address, coor_x, coor_y, avg_rating, integral, level, distance);
						parsedShops.add(newShop);
					}
					// pendingItems is appended to, not replaced, so shops from earlier pages stay
					// in it.
					activity.pendingItems.addAll(parsedShops);
					
					// The check covers all of pendingItems, so a page with no shops still sends 17
					// when earlier pages left items.
					if(activity.pendingItems.size() > 0)
					{
						activity.handler.sendEmptyMessage(17);
					} else
					{
						activity.handler.sendEmptyMessage(18);
					}
				} else
				{
					activity.handler.sendEmptyMessage(18);
					return;
				}
			}catch(JSONException e)
			{
				e.printStackTrace();
				activity.handler.sendEmptyMessage(18);
				return;
			}
		} else
		{
			activity.handler.sendEmptyMessage(18);
		}
	}
}
