/*
 * Runs off the UI thread to fetch one page of shops for SubAreaResultActivity and reports back
 * through its handler. With flag 0 it sends areaId as business_circle to the area endpoint; with
 * any other flag it sends subAreaId as subway to the subway endpoint. pageNo is sent as the page.
 * Each shop in a success reply is appended to productList before 273 is posted, so ResultHandler2
 * finds the list filled. A null response, a non-success status or any JSONException posts 274
 * instead.
 */
package com.brabelix.shops.user.activity.main;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class BusinessShopLoaderTab1 implements Runnable
{
	final SubAreaResultActivity activity;

	BusinessShopLoaderTab1 (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	@Override
	public void run ()
	{
		String url = "";

		List params = new ArrayList();
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("pageNo", this.activity.pageNo + ""));

		if (this.activity.flag == 0)
		{
			url = "http://203.0.113.2/api/shop/getShopByArea";
			Log.i("-------business_circle---", this.activity.areaId);
			params.add(new BasicNameValuePair("business_circle", this.activity.areaId));
		}
		else
		{
			url = "http://203.0.113.2/api/shop/getShopBySubway";
			Log.i("-------subway---", this.activity.subAreaId);
			params.add(new BasicNameValuePair("subway", this.activity.subAreaId));
		}

		String response = HttpUtil.request (url, params);
		if (response != null)
		{
			Log.i("-------url---", url);
			Log.i("-------data---", response);
			try
			{
				JSONObject json = new JSONObject(response);
				if (json.getString("status").equals("success"))
				{
					JSONArray shops = json.getJSONArray("data");
					for (int i = 0; i < shops.length(); i++)
					{
						JSONObject shopJson = shops.getJSONObject(i);
						// A missing or wrongly typed key makes its get call throw JSONException,
						// which leads to the failure message. Shops added to productList before
						// that point stay there.
						Shop shop = new Shop(shopJson.getInt("id"), shopJson.getString("contact"), shopJson.getString("note"), shopJson.getString("pic1"), shopJson.getString("pic2"), shopJson.getString("pic3"), shopJson.getString("pic4"), shopJson.getString("phone"), shopJson.getString("createtime"), shopJson.getInt("state"), shopJson.getInt("custom"), shopJson.getString("name"), shopJson.getString("address"), shopJson.getDouble("coor_x"), shopJson.getDouble("coor_y"), shopJson.getDouble("avg_rating"), shopJson.getString("integral"), shopJson.getInt("level"), 0);
						this.activity.productList.add(shop);
					}
					this.activity.handler.sendEmptyMessage (273);
				}
				else
					this.activity.handler.sendEmptyMessage (274);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				this.activity.handler.sendEmptyMessage (274);
			}
		}
		else
			this.activity.handler.sendEmptyMessage (274);
	}
}
