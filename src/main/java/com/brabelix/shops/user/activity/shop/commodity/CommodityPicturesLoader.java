/*
 * Fetches a commodity's picture list on a background thread and reports back through the
 * activity's handler. It sends message 3 after the parsed images have been appended to
 * activity.pictures. It sends message 4 when the request returns null, the status is not
 * "success", or the JSON cannot be parsed.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class CommodityPicturesLoader implements Runnable
{
	final CommodityPictureActivity activity;
	
	CommodityPicturesLoader(CommodityPictureActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		List<NameValuePair> nameValues=new ArrayList<NameValuePair>();
		// The request carries device=1 and the commodity id converted to a string.
		nameValues.add(new BasicNameValuePair("device","1"));
		nameValues.add(new BasicNameValuePair("commo_id",activity.commodityId+""));
		String content=HttpUtil
				.request(
						"http://203.0.113.10/68shops/commodity/getCommodityPictures",
						nameValues);
		if(content!=null)
		{
			try
			{
				JSONObject root=new JSONObject(content);
				if(root.getString("status").equals("success"))
				{
					JSONArray array=root.getJSONArray("images");
					// Each image becomes a map with image_id and image_path keys. Pictures is
					// appended to, not replaced, so earlier entries stay.
					for(int i=0;i<array.length();i++)
					{
						HashMap<String, String> map=new HashMap<String, String>();
						JSONObject obj=array.getJSONObject(i);
						map.put("image_id",obj.getString("image_id"));
						map.put("image_path",obj.getString("image_path"));
						activity.pictures.add(map);
					}
					activity.handler.sendEmptyMessage(3);
				}
				else
				{
					activity.handler.sendEmptyMessage(4);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				activity.handler.sendEmptyMessage(4);
			}
		}
		else
		{
			activity.handler.sendEmptyMessage(4);
		}
	}

}
