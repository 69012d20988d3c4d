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

/**
 * Background loader for a page of shops. It reports through the handler with 273 on success and
 * 274 otherwise, and never touches views itself.
 */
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
		String str1 = "";

		List localNameValuePairList = new ArrayList();
		localNameValuePairList.add(new BasicNameValuePair("device", "1"));
		// pageNo is read when the thread runs, so it must be set before the thread starts.
		localNameValuePairList.add(new BasicNameValuePair("pageNo", this.activity.pageNo + ""));

		// flag 0 queries by areaId. Any other value queries by subAreaId.
		if (this.activity.flag == 0)
		{
			str1 = "http://203.0.113.2/api/shop/getShopByArea";
			Log.i("-------business_circle---", this.activity.areaId);
			localNameValuePairList.add(new BasicNameValuePair("business_circle", this.activity.areaId));
		}
		else
		{
			str1 = "http://203.0.113.2/api/shop/getShopBySubway";
			Log.i("-------subway---", this.activity.subAreaId);
			localNameValuePairList.add(new BasicNameValuePair("subway", this.activity.subAreaId));
		}

		String str2 = HttpUtil.request (str1, localNameValuePairList);
		if (str2 != null)
		{
			Log.i("-------url---", str1);
			Log.i("-------data---", str2);
			try
			{
				JSONObject localJSONObject1 = new JSONObject(str2);
				// Any status other than "success" counts as failure, the same as a null reply.
				if (localJSONObject1.getString("status").equals("success"))
				{
					JSONArray localJSONArray = localJSONObject1.getJSONArray("data");
					for (int i = 0; i < localJSONArray.length(); i++)
					{
						JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
						// Every key is required. One missing key throws, and the whole reply is
						// reported as failure, but shops parsed before it stay in productList.
						Shop localShop = new Shop(localJSONObject2.getInt("id"), localJSONObject2.getString("contact"), localJSONObject2.getString("note"), localJSONObject2.getString("pic1"), localJSONObject2.getString("pic2"), localJSONObject2.getString("pic3"), localJSONObject2.getString("pic4"), localJSONObject2.getString("phone"), localJSONObject2.getString("createtime"), localJSONObject2.getInt("state"), localJSONObject2.getInt("custom"), localJSONObject2.getString("name"), localJSONObject2.getString("address"), localJSONObject2.getDouble("coor_x"), localJSONObject2.getDouble("coor_y"), localJSONObject2.getDouble("avg_rating"), localJSONObject2.getString("integral"), localJSONObject2.getInt("level"), 0);
						// Shops collect in productList. The handler moves them into shopList.
						this.activity.productList.add(localShop);
					}
					this.activity.handler.sendEmptyMessage (273);
				}
				else
					this.activity.handler.sendEmptyMessage (274);
			}
			catch (JSONException localJSONException)
			{
				localJSONException.printStackTrace();
				this.activity.handler.sendEmptyMessage (274);
			}
		}
		else
			this.activity.handler.sendEmptyMessage (274);
	}
}
