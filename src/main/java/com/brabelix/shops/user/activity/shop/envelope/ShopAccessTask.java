/*
 * Asks the server for the total access count of the detail screen's shop. On success it stores the
 * count in loadCount and posts 0x220, which the handler shows as the shop's popularity. A null
 * reply or a JSON error posts 0x303, and a non-success status posts nothing.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 查询店铺访问量任务
 */
class ShopAccessTask implements Runnable {
	
	final EnvelopeDetailActivity activity;
	
	ShopAccessTask(EnvelopeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// Reads activity.shop without a null check, so this task must start only after shop has
		// been set.
		params.add(new BasicNameValuePair("shop_id", activity.shop.getId()+""));
		String data = HttpUtil.request("http://203.0.113.10/mall/shop/countShopAccess", params);
		if(data != null){
			try {
				JSONObject object = new JSONObject(data);
				if(object.getString("status").equals("success")){
					activity.loadCount = object.getInt("totalAccess");
					activity.handler.sendEmptyMessage(0x220);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x303);
			}
		}else{
			activity.handler.sendEmptyMessage(0x303);
		}
	}
	
}
