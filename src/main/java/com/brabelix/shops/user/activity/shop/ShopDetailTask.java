/*
 * Background loader for ShopDetailActivity's shop page. onPreExecute opens a loading dialog;
 * doInBackground posts the shop id, adding the current user's id and password when someone is
 * logged in, then parses the reply into custom modules, the shop, its products and visit counts,
 * all written into activity fields. onPostExecute builds the module grid and product list adapters
 * from those fields, shows the total visit count and dismisses the dialog. The parsed Shop is only
 * kept as the owner linked to each Commodity.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.AsyncTask;
import android.util.Log;

import com.brabelix.shops.user.adapter.CustomItemAdapter;
import com.brabelix.shops.user.adapter.ShopItemAdapter;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.CustomModule;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailTask extends AsyncTask {
	final ShopDetailActivity activity;

	public ShopDetailTask(final ShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingDialog = new LoadingDialog().create(activity, "");
		// Stored on the activity so showShopDetail can dismiss it after the adapters are set.
		activity.loadingDialog.show();
	}

	/**
	 * Worker-thread body that returns null in all cases; its results go into activity.modules,
	 * commodities, access and totalAccess.
	 */
	protected String loadShopDetail(String... arg0) {
		List shopParams=new ArrayList();
		shopParams.add(new BasicNameValuePair("device", "1"));
		shopParams.add(new BasicNameValuePair("shop_id", activity.shopId+""));
		shopParams.add(new BasicNameValuePair("state", 0+""));
		User user=activity.app.getCurrentUser();
		// userId and password are copied onto the activity as a side effect, so they change only
		// when a user is logged in.
		if(user!=null){
			//活动用户ID赋值以及登录密码
			   activity.userId=user.getId();
			   activity.password=user.getPassword();
			   shopParams.add(new BasicNameValuePair("user_id", activity.userId+""));
			   shopParams.add(new BasicNameValuePair("password", activity.password));
		  }
		String data=HttpUtil.request("http://203.0.113.2/server/commodity/custom_module_two", shopParams);
		// A null response leaves every activity list and counter untouched.
		if(data!=null){
			Log.i("----shop--data---", data);
			try {
				JSONObject objec=new JSONObject(data);
				// Sections are read in order, so a key absent from the reply throws before later
				// sections: modules already added stay, while products and the visit counts are
				// left as they were.
				JSONArray array=objec.getJSONArray("customModules");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj=array.getJSONObject(i);
					CustomModule customModule=new CustomModule(obj.getInt("module_id"), obj.getString("module_name"),
							obj.getInt("module_state"), obj.getString("module_logo"));
					activity.modules.add(customModule);
				}
				JSONObject shopObj=objec.getJSONObject("shop");
				Shop shop=new Shop(shopObj.getInt("id"), shopObj.getString("contact"), shopObj.getString("note"), 
						shopObj.getString("pic1"), shopObj.getString("pic2"), shopObj.getString("pic3"),
						shopObj.getString("pic4"), shopObj.getString("phone"), shopObj.getString("createtime"), 
						shopObj.getInt("state"), shopObj.getInt("custom"), shopObj.getString("name"), 
						shopObj.getString("address"), shopObj.getDouble("coor_x"), shopObj.getDouble("coor_y"),
						shopObj.getDouble("avg_rating"), shopObj.getString("integral"), shopObj.getInt("level"), 0);
				JSONArray arra=objec.getJSONArray("products");
				for (int i = 0; i < arra.length(); i++) {
					JSONObject obj=arra.getJSONObject(i);
					// Every product points at the single Shop instance parsed just above.
					Commodity commodity=new Commodity(obj.getInt("id"), shop, obj.getString("commodity"), obj.getString("introduce"), 
							obj.getDouble("price"), obj.getDouble("discount_price"), obj.getString("pic"), obj.getInt("status"), 
							obj.getInt("inventory"), obj.getInt("sales"), obj.getString("add_time"), obj.getInt("integral_ratio"));
					activity.commodities.add(commodity);
				}
				// Read last, so both counters are updated only when every earlier section parsed
				// without error.
				activity.access=objec.getInt("access");
				activity.totalAccess=objec.getInt("totalAccess");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	protected void showShopDetail(String result) {
		// result is always null; the adapters read the activity's lists directly.
		super.onPostExecute(result);
		activity.customAdapter=new CustomItemAdapter(activity, activity.modules, activity.itemHeight);
		activity.moduleGrid.setAdapter(activity.customAdapter);	
		activity.shopItemAdapter=new ShopItemAdapter(activity, activity.commodities);		
		activity.commodityList.setAdapter(activity.shopItemAdapter);
		
		// 显示总访问量
		activity.salesText.setText("人气：");
		activity.favoriteCountText.setText(activity.totalAccess + "");
		activity.loadingDialog.dismiss();
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		//启动异步任务的主要代码。
		return loadShopDetail((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		//异步任务结束的代码。
		showShopDetail((String)result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		//更新异步任务的进度的代码。
		updateProgress((Integer[])values);
	}
	
}
