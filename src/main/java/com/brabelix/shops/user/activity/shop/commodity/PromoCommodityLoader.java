/*
 * Loads the first page of a shop's promotional products on a worker thread. It posts the
 * activity's shopId with fixed device, status and page values and expects a JSON object whose
 * status is success and which holds a products array. Each product becomes a Commodity whose Shop
 * carries only the shop id. The finished list replaces activity.promoCommodities on the handler's
 * thread, followed by message 96; a null response, a non-success status or a JSONException sends
 * 97.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PromoCommodityLoader
  implements Runnable
{
	final PromoCommodityListActivity activity;

	PromoCommodityLoader(PromoCommodityListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		List list = new ArrayList();
		list.add(new BasicNameValuePair("device", "1"));
		list.add(new BasicNameValuePair("shop_id", new StringBuilder(String.valueOf(activity.shopId)).toString()));
		list.add(new BasicNameValuePair("status", "3"));

		// The page is fixed at 1 whatever activity.pageNo holds, so this task reloads the first
		// page on every run.
		list.add(new BasicNameValuePair("pageNo", "1"));
		Log.i("shop_id", new StringBuilder(String.valueOf(activity.shopId)).toString());
		String result = HttpUtil.post("http://203.0.113.10/store/promo/getPromoProductList", list);

		if (result != null)
			try
			{
				Log.i("====data111====", result);
				JSONObject json = new JSONObject(result);
				String status = json.getString("status");
				if (status.equals("success"))
				{
					JSONArray data = json.getJSONArray("products");
					// A product that fails to parse throws before the swap is posted, so the
					// previous list stays as it was and only 97 is sent.
					final List loaded = new ArrayList();
					for (int i = 0; ; i++)
					{
						if (i >= data.length())
						{
							// The swap is posted to the handler instead of being done here, so the
							// list changes only on the handler's thread. Because it is queued
							// before message 96, the list already holds the new items when 96 is
							// handled.
							activity.handler.post(new Runnable()
							{
								@Override
								public void run()
								{
									activity.promoCommodities.clear();
									activity.promoCommodities.addAll(loaded);
								}
							});
							activity.handler.sendEmptyMessage(96);
							break;
						}
						JSONObject promoCommodity = data.getJSONObject(i);
						JSONObject shop = promoCommodity.getJSONObject("shop");
						Commodity commodity = new Commodity(promoCommodity.getInt("id"), new Shop(shop.getInt("id")), promoCommodity
								.getString("commodity"), promoCommodity.getString("introduce"), promoCommodity.getDouble("price"), promoCommodity
								.getDouble("discount_price"), promoCommodity.getString("pic"), promoCommodity.getInt("status"), promoCommodity
								.getInt("inventory"), promoCommodity.getInt("sales"), promoCommodity.getString("add_time"), promoCommodity.getInt("integral_ratio"));
						loaded.add(commodity);
					}
					return;
				}
				activity.handler.sendEmptyMessage(97);
				return;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				activity.handler.sendEmptyMessage(97);
				return;
			}
		activity.handler.sendEmptyMessage(97);
	}
}
