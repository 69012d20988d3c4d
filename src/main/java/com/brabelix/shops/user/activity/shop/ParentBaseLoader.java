/*
 * Loads the top-level categories for the create-shop choice list and hands them to
 * ChooseListHandler. Each entry of the bases array becomes a Category appended to activity.shops,
 * and then LOAD_LIST_DONE tells the handler to build the adapter over that list. A non-success
 * status sends LOAD_LIST_NODATA; a null response or a JSON error sends NETWORK_FAIL.
 */
package com.brabelix.shops.user.activity.shop;

import android.util.Log;

import com.brabelix.shops.user.model.Category;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ParentBaseLoader  implements Runnable{

	final CreateShopChooseListActivity activity;
	
	ParentBaseLoader(CreateShopChooseListActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device","1"));
		String data=HttpUtil.request("http://203.0.113.2/shopapp/base/getParentBase", params);
		if(data!=null){
			Log.i("=====data======",data);
			try {
				JSONObject object=new JSONObject(data);
				if(object.getString("status").equals("success")){
					JSONArray array=object.getJSONArray("bases");
					// shops is appended to, not cleared, so a second run adds a second copy. If
					// parsing fails midway, the categories already added stay in shops although no
					// adapter is built.
					for(int i=0;i<array.length();i++){
						JSONObject obj=array.getJSONObject(i);
						// Every entry needs base_id, name, level, parent_id and logo; otherwise
						// the whole load reports NETWORK_FAIL.
						Category category=new Category(
								obj.getInt("base_id"), 
								obj.getString("name"), 
								obj.getInt("level"), 
								obj.getInt("parent_id"), 
								obj.getString("logo")
								);
						activity.shops.add(category);
					}
					activity.handler.sendEmptyMessage(ChooseListHandler.LOAD_LIST_DONE);
				}else{
					activity.handler.sendEmptyMessage(ChooseListHandler.LOAD_LIST_NODATA);
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(ChooseListHandler.NETWORK_FAIL);
				e.printStackTrace();
			}
		}else{
			activity.handler.sendEmptyMessage(ChooseListHandler.NETWORK_FAIL);
		}
		
	}

}
