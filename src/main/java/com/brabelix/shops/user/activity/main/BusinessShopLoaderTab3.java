/*
 * Fetches one page of shops in the background, with the same request and parsing as the other shop
 * loaders. Its replies are the ones ResultHandler2 treats as a load-more. flag 0 queries by areaId
 * as business_circle, any other flag queries by subAreaId as subway. Shops are appended to
 * productList before 277 is posted. A null response, a non-success status or a JSONException posts
 * 278.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class BusinessShopLoaderTab3 implements Runnable
{
	final SubAreaResultActivity activity;

	BusinessShopLoaderTab3 (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	@Override
	public void run ()
	{
		String url = "";
		List params = new ArrayList();
		params.add(new BasicNameValuePair("device", "1"));
		// pageNo is read at run time, so it carries the increment that onLoadMore made before
		// starting the thread.
		params.add(new BasicNameValuePair("pageNo", this.activity.pageNo + ""));
		if (this.activity.flag == 0)
		{
			url = "http://203.0.113.2/api/shop/getShopByArea";
			params.add(new BasicNameValuePair("business_circle", this.activity.areaId));
		}
		else
		{
			url = "http://203.0.113.2/api/shop/getShopBySubway";
			params.add(new BasicNameValuePair("subway", this.activity.subAreaId));
		}

		String response = HttpUtil.request (url, params);
		if (response != null)
		{
			try
			{
				JSONObject json = new JSONObject(response);
				if (json.getString("status").equals("success"))
				{
					JSONArray shops = json.getJSONArray("data");
					for (int i = 0; i < shops.length(); i++)
					{
						JSONObject shopJson = shops.getJSONObject(i);
						// A missing key throws JSONException and ends in 278, keeping any shops
						// already added from this reply.
						Shop shop = new Shop(shopJson.getInt("id"), shopJson.getString("contact"), shopJson.getString("note"), shopJson.getString("pic1"), shopJson.getString("pic2"), shopJson.getString("pic3"), shopJson.getString("pic4"), shopJson.getString("phone"), shopJson.getString("createtime"), shopJson.getInt("state"), shopJson.getInt("custom"), shopJson.getString("name"), shopJson.getString("address"), shopJson.getDouble("coor_x"), shopJson.getDouble("coor_y"), shopJson.getDouble("avg_rating"), shopJson.getString("integral"), shopJson.getInt("level"), 0);
						this.activity.productList.add(shop);
					}
					this.activity.handler.sendEmptyMessage (277);
				}
				else
					this.activity.handler.sendEmptyMessage (278);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				this.activity.handler.sendEmptyMessage (278);
			}
		}
		else
			this.activity.handler.sendEmptyMessage (278);
	}
}
