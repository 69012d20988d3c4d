/*
 * Reloads the first page of nearby promotional commodities on a worker thread. It uses the same
 * request parameters and parsing as the load-more task, except that pageNo is fixed at 1. Parsed
 * items replace the contents of nearbyEnvelopesCache, then the task resets dailyPage to 1 and
 * posts 0x202. The handler's 0x202 branch appends the cache to dailyEnvelopes and installs a new
 * adapter. 0x204 is posted before that on a non-success status, and 0x150 replaces both codes on a
 * null reply or a JSON error.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.util.Log;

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

/**
 * 刷新商品数据线程
 */
class CommodityRefreshTask implements Runnable {

	final DailyPreferentialActivity activity;
	
	CommodityRefreshTask(DailyPreferentialActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("coor_x", activity.latitude));
		params.add(new BasicNameValuePair("coor_y", activity.longitude));
		// Fixed at 1, so the reply is always the first page whatever dailyPage holds.
		params.add(new BasicNameValuePair("pageNo", "1"));
		params.add(new BasicNameValuePair("distance", "3000"));
		String data = HttpUtil.request("http://203.0.113.10/mall/commodity/getNearPromoCommodity", params);
		if(data != null){
			Log.i("data", data);
			try {
				JSONObject object = new JSONObject(data);
				if(object.getString("status").equals("success")){
					JSONArray array = object.getJSONArray("commodities");
					// Cleared so that only this reply is appended when the handler handles 0x202.
					activity.nearbyEnvelopesCache.clear();
					for(int i=0; i<array.length(); i++){
						JSONObject object1 = array.getJSONObject(i);
						JSONObject object3 = object1.getJSONObject("shop");
						Shop shop = new Shop(object3.getInt("id"));
						Commodity com = new Commodity(object1.getInt("id"), shop,
								object1.getString("commodity"), object1.getString("introduce"),
								object1.getDouble("price"), object1.getDouble("discount_price"), 
								object1.getString("pic"), object1.getInt("status"),
								object1.getInt("inventory"), object1.getInt("sales"), 
								object1.getString("add_time"), object1.getInt("integral_ratio"));
						activity.nearbyEnvelopesCache.add(com);
					}
				}else{
					activity.handler.sendEmptyMessage(0x204);
				}
				// Puts the paging counter back in step with the single page just fetched, so the
				// next load-more increments it to 2.
				activity.dailyPage = 1;
				// Unlike 0x200, the 0x202 branch shows a "no offers nearby" toast and leaves the
				// list alone when the cache is empty.
				activity.handler.sendEmptyMessage(0x202);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x150);
			}
		}else{
			activity.handler.sendEmptyMessage(0x150);
		}
	}
	
}
