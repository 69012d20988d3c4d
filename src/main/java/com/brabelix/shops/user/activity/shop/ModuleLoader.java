/*
 * Fetches the shop's module list and reports back to MyShopCategoryActivity through its handler,
 * using the ReloadCallback codes. It sends LIST_RELOAD with a list of Bundles, DATA_NULL for an
 * empty list, LOAD_FAIL with the server message, and NETWORK_ERROR for no response or unparsable
 * JSON. It only posts messages and touches no views, so it suits a worker thread.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ModuleLoader implements Runnable{

	final MyShopCategoryActivity activity;
	
	ModuleLoader(MyShopCategoryActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		// 进行网络请求
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// shop_id comes from the shop being shown, and user_id and password come from shopData;
		// device is always sent as 1.
		params.add(new BasicNameValuePair("shop_id", ""+activity.shop.getShopId()));
		params.add(new BasicNameValuePair("device", "1"));
		params.add(new BasicNameValuePair("user_id", ""+activity.shopData.getUserId()));
		params.add(new BasicNameValuePair("password", ""+activity.shopData.getPassword()));

		String data = HttpUtil.request("http://203.0.113.2/shopapp/shop/getAllModulesByShop", params);
		// A null result from HttpUtil.request is treated as a network error.
		if (data != null) {
			Log.i("====data====", data);
			try {
				JSONObject object = new JSONObject(data);
				if (object.get("status").equals("success")) {
					JSONArray modules = object.getJSONArray("modules");
					// Each module becomes a Bundle with module_id, module_logo and module_name.
					// For example, two entries in modules give a two-element rows list as the
					// message obj.
					if (modules.length() > 0) {
						List rows = new ArrayList();
						for (int i = 0; i < modules.length(); i++) {
							JSONObject item = (JSONObject) modules.get(i);
							Bundle bundle = new Bundle();
							bundle.putInt("module_id", item.getInt("module_id"));
							bundle.putString("module_logo", item.getString("module_logo"));
							bundle.putString("module_name", item.getString("module_name"));
							rows.add(bundle);
						}
						activity.handler.obtainMessage(ReloadCallback.LIST_RELOAD, rows).sendToTarget();
					} else {
						activity.handler.sendEmptyMessage(ReloadCallback.DATA_NULL);
					}

				} else {
					// A non-success status is expected to carry a message field. If that field is
					// missing, getString throws and the catch reports NETWORK_ERROR instead.
					String errorMessage = object.getString("message");
					Message msg = new Message();
					msg.obj = errorMessage;
					msg.what = ReloadCallback.LOAD_FAIL;
					activity.handler.sendMessage(msg);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(ReloadCallback.NETWORK_ERROR);
			}

		} else {
			activity.handler.sendEmptyMessage(ReloadCallback.NETWORK_ERROR);
		}
		
	}
	
	

}
