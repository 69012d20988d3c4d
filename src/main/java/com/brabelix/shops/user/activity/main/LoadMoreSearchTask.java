/*
 * Fetches the next page of the current search after ResultPullListener has raised page. Parameters
 * and parsing match InitialSearchTask. On success the commodities are added to filteredShops and
 * 531 is sent, so ResultHandler appends them to shops instead of replacing them. A failure sends
 * 528, which closes both the refresh and the load-more indicators.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class LoadMoreSearchTask implements Runnable {

	final QueryResultActivity activity;
	
	LoadMoreSearchTask(QueryResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("key", activity.keyword));
		// page was already raised by onLoadMore, for example from 1 to 2. It stays raised if this
		// request fails, so the next load-more asks for page 3.
		params.add(new BasicNameValuePair("pageNo", activity.page+""));
		params.add(new BasicNameValuePair("arrangement", activity.arrangement+""));
		params.add(new BasicNameValuePair("lift", activity.lift+""));
		params.add(new BasicNameValuePair("distance", activity.distance+""));
		params.add(new BasicNameValuePair("coor_x", activity.application.getCoorX()+""));
		params.add(new BasicNameValuePair("coor_y", activity.application.getCoorY()+""));
		String searchData = HttpUtil.request("http://203.0.113.10/shop-api/commodity/searchCommo", params);
		if(searchData != null) {
			try {
				JSONObject json = new JSONObject(searchData);
				// An empty data array still sends 531, which leaves shops as it was and only
				// closes the load-more indicator.
				JSONArray dataArray = json.getJSONArray("data");
				List<Commodity> parsed = new ArrayList<Commodity>();
				for(int i=0; i<dataArray.length(); i++) {
					JSONObject rawCommo = dataArray.getJSONObject(i);
					JSONObject rawShop = rawCommo.getJSONObject("shop");
					// Any missing or mistyped key throws JSONException and sends 528; items
					// parsed before it are discarded and filteredShops is left untouched.
					Shop shop = new Shop(rawShop.getInt("id"), 
							rawShop.getString("contact"), 
							rawShop.getString("note"), 
							rawShop.getString("pic1"), 
							rawShop.getString("pic2"), 
							rawShop.getString("pic3"), 
							rawShop.getString("pic4"), 
							rawShop.getString("phone"), 
							rawShop.getString("createtime"), 
							rawShop.getInt("state"), 
							rawShop.getInt("custom"), 
							rawShop.getString("name"), 
							rawShop.getString("address"), 
							rawShop.getDouble("coor_x"), 
							rawShop.getDouble("coor_y"), 
							rawShop.getDouble("avg_rating"), 
							rawShop.getString("integral"), 
							rawShop.getInt("level"),
							0);
					// getInt and getDouble throw when a value is absent or cannot be read as a
					// number, so one such commodity fails the whole page.
					Commodity commo = new Commodity(rawCommo.getInt("id"), 
							shop, 
							rawCommo.getString("commodity"), 
							rawCommo.getString("introduce"), 
							rawCommo.getDouble("price"), 
							rawCommo.getDouble("discount_price"), 
							rawCommo.getString("pic"), 
							rawCommo.getInt("status"), 
							rawCommo.getInt("inventory"), 
							rawCommo.getInt("sales"), 
							rawCommo.getString("add_time"),
							rawCommo.getInt("integral_ratio"));
					parsed.add(commo);
				}
				// Items are only staged here; ResultHandler copies them onto the end of shops and
				// clears filteredShops when it handles 531.
				activity.filteredShops.addAll(parsed);
				activity.handler.sendEmptyMessage(531);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(528);
			}
		} else {
			activity.handler.sendEmptyMessage(528);
		}
	}

}
