/*
 * Loads one shop's detail data from a single JSON response into MainController state. The "shop"
 * object becomes shopService, "customModules" entries are appended to cityList, and "products"
 * entries are appended to districtList as Commodity objects. Page counters are taken from "access"
 * and "totalAccess". All of these fields are written directly from the worker thread, and there is
 * no status check. Message 7 reports that every part parsed, and 8 reports a null response or any
 * JSON error.
 */
package com.brabelix.shops.user.activity.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.CustomModule;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

///////////////////////////  网络交互线程  ///////////////////////////
class LoadShopDetailTask implements Runnable {

	final MainController activity;
	LoadShopDetailTask(MainController activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// The shop id is read from activity.mode when the thread runs.
		params.add(new BasicNameValuePair("shop_id", String.valueOf(activity.mode)));
		
		String request = "http://203.0.113.10/mall/commodity/custom_module_two";
		String result = HttpUtil.request(request, params);
		
		if(result!=null) {
			try {
				JSONObject resultObject = new JSONObject(result);
				
				// Shop Service Module
				JSONObject shopObject = resultObject.getJSONObject("shop");
				// shopService is assigned before the product loop because every Commodity built
				// below receives this same Shop. The last constructor argument is always 0.
				activity.shopService = new Shop(
						shopObject.getInt("id"), shopObject.getString("contact"), shopObject.getString("note"), shopObject.getString("pic1"),
						shopObject.getString("pic2"), shopObject.getString("pic3"), shopObject.getString("pic4"), shopObject.getString("phone"),
						shopObject.getString("createtime"), shopObject.getInt("state"), shopObject.getInt("custom"), shopObject.getString("name"),
						shopObject.getString("address"), shopObject.getDouble("coor_x"), shopObject.getDouble("coor_y"), shopObject.getDouble("avg_rating"),
						shopObject.getString("integral"), shopObject.getInt("level"), 0);
				
				
				// Custom Modules
				JSONArray dataArray = resultObject.getJSONArray("customModules");
				// Modules are appended straight to the shared list. If a later part fails, the
				// modules and shopService already written stay in place while message 8 is sent.
				for(int i=0; i<dataArray.length(); i++) {
					JSONObject objectModule = dataArray.getJSONObject(i);
					CustomModule module = new CustomModule(
							objectModule.getInt("module_id"), objectModule.getString("module_name"), objectModule.getInt("module_state"), objectModule.getString("module_logo"));
					// Nothing in this task clears cityList or districtList, so a second run
					// appends to what is already there.
					activity.cityList.add(module);
				}
					
					
				// Products
				JSONArray dataArray2 = resultObject.getJSONArray("products");
				for(int i=0; i<dataArray2.length(); i++) {
					JSONObject objectGoods = dataArray2.getJSONObject(i);
					
					// A missing key or an unreadable number in any product throws and ends the
					// parse. Products added before that point remain in districtList.
					Commodity goods = new Commodity(
								objectGoods.getInt("id"), activity.shopService, objectGoods.getString("commodity"), objectGoods.getString("introduce"),
								objectGoods.getDouble("price"), objectGoods.getDouble("discount_price"), objectGoods.getString("pic"), objectGoods.getInt("status"),
								objectGoods.getInt("inventory"), objectGoods.getInt("sales"), objectGoods.getString("add_time"), objectGoods.getInt("integral_ratio"));
					
					activity.districtList.add(goods);
				}
				
				// These counters are read last, so a response missing "access" still fills both
				// lists but reports 8.
				activity.currentPage = resultObject.getInt("access");
			    activity.totalPages = resultObject.getInt("totalAccess");
				activity.carouselHandler.sendEmptyMessage(7);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.carouselHandler.sendEmptyMessage(8);
			}
		} else {
			activity.carouselHandler.sendEmptyMessage(8);
		}
	}
}
