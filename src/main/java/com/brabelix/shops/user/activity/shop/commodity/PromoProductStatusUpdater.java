/*
 * Sends a status update for one promotion product of PromoCommoditysActivity on a worker thread
 * and reports the outcome through the activity's handler. The product id comes from
 * activity.sortType. The request also carries the user's id and password, the shop id and a fixed
 * status. A success reply sends 100; a null response, another status, or unparsable JSON sends
 * 101.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class PromoProductStatusUpdater implements Runnable {
	final PromoCommoditysActivity activity;
	PromoProductStatusUpdater(PromoCommoditysActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("commo_id", activity.sortType+""));
		params.add(new BasicNameValuePair("user_id", activity.user.getId()+""));
		params.add(new BasicNameValuePair("password", activity.user.getPassword()+""));
		params.add(new BasicNameValuePair("shop_id", activity.shopId+""));
		params.add(new BasicNameValuePair("status", "1"));
		String result = HttpUtil.post("http://203.0.113.10/shop/promo/updatePromoProductStatus", params);
		if (result != null) {
			Log.i("====data====", result);
			JSONObject jo;
			try {
				jo = new JSONObject(result);
				// Message 100 makes the handler dismiss the loading dialog and remove the
				// statusFilter entry from promoList.
				if (jo.getString("status").equals("success")) {
					activity.handler.sendEmptyMessage(100);		
				} else {
					activity.handler.sendEmptyMessage(101);
				}
			} catch (JSONException e) {				
				activity.handler.sendEmptyMessage(101);
			}
			
		} else {
			activity.handler.sendEmptyMessage(101);
		}
	}

}
