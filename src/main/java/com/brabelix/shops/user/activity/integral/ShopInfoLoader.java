/*
 * Loads a shop by targetId on a worker thread and copies its picture, name and phone into the
 * detail activity's shared fields. It then posts 136 so InfoHandler shows them. A null reply, a
 * non-success status or a JSON error posts 153.
 */
package com.brabelix.shops.user.activity.integral;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class ShopInfoLoader implements Runnable {
	
	final IntegralRecordInfoActivity activity;
	
	ShopInfoLoader(IntegralRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_id", String.valueOf(activity.targetId)));
		
		String data = HttpUtil.request("http://203.0.113.10/mall/shop/getShopByID", params);
		
		if (data != null) {
			try {
				JSONObject json = new JSONObject(data);
				String status = json.getString("status");
				if (status.equals("success")) {
					JSONObject jsonObject = json.getJSONObject("shop");
					// recordNo receives the pic1 path, which InfoHandler resolves into an image.
					// name fills both typeName and tradeId, and phone goes to remark.
					activity.recordNo = jsonObject.getString("pic1") + "";
					activity.typeName = jsonObject.getString("name") + "";
					activity.tradeId = jsonObject.getString("name") + "";
					activity.remark = jsonObject.getString("phone") + "";
					
					// The fields are written before the message is posted, so the handler finds
					// them filled when it runs.
					activity.handler.sendEmptyMessage(136);
				} else {
					activity.handler.sendEmptyMessage(153);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(153);
				e.printStackTrace();
			}
		} else {
			activity.handler.sendEmptyMessage(153);
		}
	}
	
}
