/*
 * Loads the child categories under activity.baseId for the choice list. Each entry is appended as
 * a Category to activity.shops, and then LOAD_LIST_DONE is posted to ChooseListHandler. A null
 * response or a JSON error posts NETWORK_FAIL.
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

class SecondaryClassLoader implements Runnable{
  
	final CreateShopChooseListActivity  activity;
	
	SecondaryClassLoader(CreateShopChooseListActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device","1"));
		params.add(new BasicNameValuePair("base_id",activity.baseId+""));
		String data=HttpUtil.request("http://203.0.113.2/shopapp/shop/getSecondary_Classification", params);
		if(data!=null){
			Log.i("=====data======",data);
			try {
				// Unlike the parent loader, this expects a bare JSON array with no status field.
				// An object response fails here and is reported as NETWORK_FAIL, while an empty
				// array still reports LOAD_LIST_DONE with no rows added.
				JSONArray array=new JSONArray(data);
				for(int i=0;i<array.length();i++){
					JSONObject object=array.getJSONObject(i);
					Category category=new Category(
							object.getInt("base_id"), 
							object.getString("name"), 
							object.getInt("level"), 
							object.getInt("parent_id"), 
							object.getString("logo")
							);
					// Entries are appended without clearing shops first.
					activity.shops.add(category);
				}
				activity.handler.sendEmptyMessage(ChooseListHandler.LOAD_LIST_DONE);
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(ChooseListHandler.NETWORK_FAIL);
				e.printStackTrace();
			}
		}else{
			activity.handler.sendEmptyMessage(ChooseListHandler.NETWORK_FAIL);
		}
		
	}
	

}
