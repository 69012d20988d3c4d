/*
 * Fetches one commodity's detail for activity.commodityId, expecting a JSON object with a status
 * and, on "success", a nested commodity object that itself holds a shop. It builds the Shop and
 * Commodity, stores the result in activity.commodity and sends 1040; a null response, any other
 * status or a JSONException sends 1041.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class CommodityDetailLoadTask implements Runnable {

	final CommodityDetailActivity activity;

	CommodityDetailLoadTask(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("device", "1"));
		list.add(new BasicNameValuePair("commo_id", activity.commodityId + ""));
		// The id, and later the raw response, are written to the log under fixed tags.
		Log.i("---commodity_id---",activity.commodityId + "");

		String httpResult = HttpUtil.post("http://203.0.113.10/mall/commodity/getCommodityDetail",
				list);

		if (httpResult != null) {
			try {
				Log.i("---commoditydata---",httpResult);
				JSONObject jsonItem = new JSONObject(httpResult);
				// getString throws when status is absent, which lands in the catch and sends 1041.
				String status = jsonItem.getString("status");
				if (status.equals("success")) {
					
					JSONObject commoditiyJson=jsonItem.getJSONObject("commodity");
					JSONObject shopJson=commoditiyJson.getJSONObject("shop");
					
					
					// As in the comment tasks, Shop receives a constant 0 as its last argument.
					Shop shop=new Shop(shopJson.getInt("id"),
							shopJson.getString("contact"), shopJson.getString("note"), 
							shopJson.getString("pic1"), shopJson.getString("pic2"), 
							shopJson.getString("pic3"), shopJson.getString("pic4"), 
							shopJson.getString("phone"), shopJson.getString("createtime"), 
							shopJson.getInt("state"), shopJson.getInt("custom"), 
							shopJson.getString("name"), shopJson.getString("address"), 
							shopJson.getDouble("coor_x"), shopJson.getDouble("coor_y"), 
							shopJson.getDouble("avg_rating"), shopJson.getString("integral"),
							shopJson.getInt("level"), 0);
					
					// activity.commodity is assigned before 1040 is sent, so it is already set
					// when the message is queued; on 1041 it keeps its earlier value.
					activity.commodity=new Commodity(commoditiyJson.getInt("id"), shop,
							commoditiyJson.getString("commodity"), commoditiyJson.getString("introduce"), 
							commoditiyJson.getDouble("price"), commoditiyJson.getDouble("discount_price"), 
							commoditiyJson.getString("pic"), commoditiyJson.getInt("status"), 
							commoditiyJson.getInt("inventory"), commoditiyJson.getInt("sales"), 
							commoditiyJson.getString("add_time"), commoditiyJson.getInt("integral_ratio"));
					
					activity.handler
							.sendEmptyMessage(1040);
				} else 
					activity.handler.sendEmptyMessage(1041);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1041);
			}

		} else {
			activity.handler.sendEmptyMessage(1041);
		}

	}

}
