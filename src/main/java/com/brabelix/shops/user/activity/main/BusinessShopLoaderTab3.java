package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * Load-more loader. It sends the same request but reports 277 on success and 278 otherwise, and
 * the handler appends these instead of replacing.
 */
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
		String str1 = "";
		List localNameValuePairList = new ArrayList();
		localNameValuePairList.add(new BasicNameValuePair("device", "1"));
		// pageNo is read here, when the thread runs, not when the runnable was created.
		localNameValuePairList.add(new BasicNameValuePair("pageNo", this.activity.pageNo + ""));
		if (this.activity.flag == 0)
		{
			str1 = "http://203.0.113.2/api/shop/getShopByArea";
			localNameValuePairList.add(new BasicNameValuePair("business_circle", this.activity.areaId));
		}
		else
		{
			str1 = "http://203.0.113.2/api/shop/getShopBySubway";
			localNameValuePairList.add(new BasicNameValuePair("subway", this.activity.subAreaId));
		}

		String str2 = HttpUtil.request (str1, localNameValuePairList);
		if (str2 != null)
		{
			try
			{
				JSONObject localJSONObject1 = new JSONObject(str2);
				// A null reply, a non-"success" status and JSON errors all end in 278.
				if (localJSONObject1.getString("status").equals("success"))
				{
					JSONArray localJSONArray = localJSONObject1.getJSONArray("data");
					for (int i = 0; i < localJSONArray.length(); i++)
					{
						JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
						// Every key is required. Shops parsed before a failing one remain in
						// productList.
						Shop localShop = new Shop(localJSONObject2.getInt("id"), localJSONObject2.getString("contact"), localJSONObject2.getString("note"), localJSONObject2.getString("pic1"), localJSONObject2.getString("pic2"), localJSONObject2.getString("pic3"), localJSONObject2.getString("pic4"), localJSONObject2.getString("phone"), localJSONObject2.getString("createtime"), localJSONObject2.getInt("state"), localJSONObject2.getInt("custom"), localJSONObject2.getString("name"), localJSONObject2.getString("address"), localJSONObject2.getDouble("coor_x"), localJSONObject2.getDouble("coor_y"), localJSONObject2.getDouble("avg_rating"), localJSONObject2.getString("integral"), localJSONObject2.getInt("level"), 0);
						this.activity.productList.add(localShop);
					}
					this.activity.handler.sendEmptyMessage (277);
				}
				else
					this.activity.handler.sendEmptyMessage (278);
			}
			catch (JSONException localJSONException)
			{
				localJSONException.printStackTrace();
				this.activity.handler.sendEmptyMessage (278);
			}
		}
		else
			this.activity.handler.sendEmptyMessage (278);
	}
}
