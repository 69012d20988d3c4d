/*
 * Loads the first page of nearby envelopes on a worker thread, ten within a distance of 3000, into
 * fetchedEnvelopes. It uses the same request and parsing as the load-more task, but it leaves
 * nearbyPage unchanged. Success posts 0x300, whose handler branch calls showEnvelopes. A
 * non-success status posts 0x301, which the handler shows as a "no offers nearby" toast, and a
 * null reply or a JSON error posts 0x150.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 刷新附近红包数据线程
 */
class EnvelopeRefreshTask implements Runnable {

	final DailyPreferentialActivity activity;
	
	EnvelopeRefreshTask(DailyPreferentialActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("distance", "3000"));
		params.add(new BasicNameValuePair("coor_x", activity.latitude));
		params.add(new BasicNameValuePair("coor_y", activity.longitude));
		// Fixed at page 1 whatever nearbyPage holds.
		params.add(new BasicNameValuePair("pageNo", "1"));
		params.add(new BasicNameValuePair("pageSize", "10"));
		String data = HttpUtil.request("http://203.0.113.10/mall/envelope/getAllEnvelopeByNear", params);
		if(data != null){
			Log.i("--Shop-data---", data);
			try {
				JSONObject object = new JSONObject(data);
				if(object.getString("status").equals("success")){
					JSONArray array = object.getJSONArray("lists");
					// Cleared so that the handler sees only this reply's envelopes.
					activity.fetchedEnvelopes.clear();
					for(int i=0; i<array.length(); i++){
						JSONObject object1 = array.getJSONObject(i);
						long date1 = object1.getLong("createtime");
						long date2 = object1.getLong("end_time");
						Date d1 = new Date(date1);
						Date d2 = new Date(date2); 
						
						Envelope com = new Envelope(object1.getInt("id"), object1.getJSONObject("shop").getInt("id"),
								object1.getInt("commodity"), object1.getString("pic"),
								object1.getString("title"), object1.getString("content"),
								d1, d2, object1.getDouble("money"), 
								object1.getInt("num"), object1.getInt("state"), object1.getInt("getnum"));
						activity.fetchedEnvelopes.add(com);
					}
					// Posted after the loop even when the array is empty.
					activity.handler.sendEmptyMessage(0x300);
				}else{
					activity.handler.sendEmptyMessage(0x301);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x150);
			}
		}else{
			activity.handler.sendEmptyMessage(0x150);
		}
	}
	
}
