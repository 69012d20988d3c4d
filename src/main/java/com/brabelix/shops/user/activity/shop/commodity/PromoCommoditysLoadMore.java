/*
 * Fetches the next page of a shop's promotion products for PromoCommoditysActivity on a worker
 * thread. It advances pageNo, appends each parsed Commodity to the staging list promoItems, and
 * sends 99 so that the handler moves them into the shown list. A null response, a non-success
 * status or a JSON error sends 97 instead.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class PromoCommoditysLoadMore implements Runnable {
	final PromoCommoditysActivity activity;
	PromoCommoditysLoadMore(PromoCommoditysActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// Advanced before the request so that the page number sent is the next one; for example,
		// pageNo 2 requests page 3.
		activity.pageNo++;
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("shop_id", activity.shopId+""));
		params.add(new BasicNameValuePair("status", "3"));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(activity.pageNo)));
		
		
		String result = HttpUtil.post("http://203.0.113.10/shop/promo/getPromoProductList", params);
		if (result != null) {
			Log.i("====data====", result);
			try {
				JSONObject jo = new JSONObject(result);
				if (jo.getString("status").equals("success")) {														
					JSONArray jsonArray=jo.getJSONArray("products");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						JSONObject shopJson=json.getJSONObject("shop");
						Commodity com = new Commodity(								
								json.getInt("id"),								
								new Shop(shopJson.getInt("id")),
								json.getString("commodity"),
								json.getString("introduce"),
								json.getDouble("price"),
								json.getDouble("discount_price"),
								json.getString("pic"),
								json.getInt("status"),
								json.getInt("inventory"),
								json.getInt("sales"),
								json.getString("add_time"),
								json.getInt("integral_ratio")
								);
						activity.promoItems.add(com);
						
					}

					activity.handler.sendEmptyMessage(99);
					// Returning here skips the rollback below, so pageNo stays advanced only after
					// a page loads successfully.
					return;
				} else {
					activity.handler.sendEmptyMessage(97);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(97);			
			}
		} else {
			activity.handler.sendEmptyMessage(97);			
		}
		// Failure paths undo the increment, so a retried load-more asks for the same page again: 3
		// goes back to 2.
		activity.pageNo--;
	}

}
