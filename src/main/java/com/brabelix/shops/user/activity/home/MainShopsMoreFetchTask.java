/*
 * Fetches the next page of the app's own shops near the activity's latitude and longitude and
 * stages them in pendingItems. The response must have status "success" and a data array whose
 * entries carry every shop field. It sends 21 when pendingItems is non-empty, and 22 for no
 * response, another status, bad JSON or nothing staged. The handler counts 21 and 22 with
 * totalCount and appends the shops after the earlier pages.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainShopsMoreFetchTask implements Runnable {

	final MapSOSOResultActivity mapActivity;

	MainShopsMoreFetchTask(MapSOSOResultActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	public void run() {
		List<NameValuePair> mainShopsParams = new ArrayList<NameValuePair>();
		mainShopsParams.add(new BasicNameValuePair("device", "1"));
		mainShopsParams.add(new BasicNameValuePair("key", "Lbs"));
		mainShopsParams.add(new BasicNameValuePair("latitude", "" + mapActivity.latitude));
		mainShopsParams.add(new BasicNameValuePair("longitude", "" + mapActivity.longitude));
		// The paging listener has already advanced pageNo, so this requests the page after the
		// last one shown.
		mainShopsParams.add(new BasicNameValuePair("pageNo", "" + mapActivity.pageNo));
		String response = HttpUtil.request("http://203.0.113.10/store/shop/mainShops", mainShopsParams);
		if (response != null) {
			try {
				JSONObject mainShopsObject = new JSONObject(response);
				String status = mainShopsObject.getString("status");
				// A status other than "success" is reported like a failed request, with 22.
				if (status.equals("success")) {
					JSONArray data = mainShopsObject.getJSONArray("data");
					// A missing or mistyped field throws and ends in 22, and no shop from this
					// response reaches pendingItems.
					List<Shop> parsedShops = new ArrayList<Shop>();
					for (int i = 0; i < data.length(); i++) {
						JSONObject object = data.getJSONObject(i);
						Shop shop = new Shop(object.getInt("id"), object.getString("contact"), object.getString("note"), object.getString("pic1"),
								object.getString("pic2"), object.getString("pic3"), object.getString("pic4"), object.getString("phone"),
								object.getString("createtime"), object.getInt("state"), object.getInt("custom"), object.getString("name"), object.getString("address"),
								object.getDouble("coor_x"), object.getDouble("coor_y"), object.getDouble("avg_rating"), object.getString("integral"), object.getInt("level"), 0);
						parsedShops.add(shop);
					}
					mapActivity.pendingItems.addAll(parsedShops);
					// The whole of pendingItems is checked, so an empty data array sends 21 only
					// if shops are still staged from elsewhere.
					if (mapActivity.pendingItems.size() > 0) {
						mapActivity.handler.sendEmptyMessage(21);
					} else {
						mapActivity.handler.sendEmptyMessage(22);
					}
				} else {
					mapActivity.handler.sendEmptyMessage(22);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				mapActivity.handler.sendEmptyMessage(22);
			}
		} else {
			mapActivity.handler.sendEmptyMessage(22);
		}
	}

}
