/*
 * Fetches a single envelope by the activity's envelopeId on a worker thread. It stores both the
 * envelope and its nested shop on the activity, then posts 0x600. A non-success status, a null
 * reply or any JSON error posts 0x601 instead.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 优惠详情任务
 */
class EnvelopeDetailTask implements Runnable {

	final EnvelopeDetailActivity activity;
	
	EnvelopeDetailTask(EnvelopeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("envelope_id", activity.envelopeId+""));
		String data = HttpUtil.request("http://203.0.113.10/mall/envelope/getEnvelopeByID", params);
		if(data != null){
			Log.i("data=== data", data);
			try {
				JSONObject object = new JSONObject(data);
				if(object.getString("status").equals("success")){
					JSONObject object1 = object.getJSONObject("envelope");
					JSONObject object2 = object1.getJSONObject("shop");
					// The Shop constructor takes 19 values by position: the listed keys in order,
					// then a constant 0. The shop is assigned before the envelope is parsed, so an
					// envelope parse error leaves shop set while still posting 0x601.
					activity.shop = new Shop(object2.getInt("id"),
							object2.getString("contact"), object2.getString("note"),
							object2.getString("pic1"), object2.getString("pic2"),
							object2.getString("pic3"), object2.getString("pic4"),
							object2.getString("phone"), object2.getString("createtime"),
							object2.getInt("state"), object2.getInt("custom"),
							object2.getString("name"), object2.getString("address"),
							object2.getDouble("coor_x"), object2.getDouble("coor_y"),
							object2.getDouble("avg_rating"), object2.getString("integral"),
							object2.getInt("level"), 0);
					// The envelope's shop id comes from the nested shop object. Both timestamps
					// are read as longs and passed to Date, which treats them as milliseconds
					// since the epoch.
					activity.envelope = new Envelope(object1.getInt("id"), object2.getInt("id"),
							object1.getInt("commodity"), object1.getString("pic"),
							object1.getString("title"), object1.getString("content"),
							new Date(object1.getLong("createtime")), new Date(object1.getLong("end_time")),
							object1.getDouble("money"), object1.getInt("num"),
							object1.getInt("state"), object1.getInt("getnum"));
					// Posted only after both fields are assigned, because the handler's 0x600
					// branch reads them without null checks.
					activity.handler.sendEmptyMessage(0x600);
				}else{
					activity.handler.sendEmptyMessage(0x601);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(0x601);
				e.printStackTrace();
			}
		}else{
			activity.handler.sendEmptyMessage(0x601);
		}
	}
	
}
