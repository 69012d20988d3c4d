/*
 * Worker-thread body that sends one shop field change to the server and reports the outcome
 * through activity.handler. updateKey picks the endpoint and parameter name, keys 1 to 5 covering
 * name, address, contact, phone and note, and the reply's data field decides between 0x40 for
 * success and 0x41 for failure; a null reply or unparsable JSON also yields 0x41.
 */
package com.brabelix.shops.user.activity.shop;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateItemRunnable implements Runnable{
	final ShopItemUpdateActivity activity;
	
	UpdateItemRunnable(ShopItemUpdateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		String url="http://203.0.113.2/server/";
		List updateItemParams=new ArrayList();
		updateItemParams.add(new BasicNameValuePair("device", "1"));
		updateItemParams.add(new BasicNameValuePair("shop_id", activity.shopId+""));// shop_id
		// Any other key adds no endpoint suffix and no value parameter, so the request goes to the
		// base path carrying only device and shop_id.
		switch (activity.updateKey) {
			case 1:
				url+="shop/update_ShopName";
				updateItemParams.add(new BasicNameValuePair("shop_name", activity.updateValue));// 更新的小店名称
				break;
			case 2:
				url+="shop/update_ShopAddress";
				updateItemParams.add(new BasicNameValuePair("shop_address", activity.updateValue));// 更新的小店地址
				break;
			case 3:
				url+="shop/update_ShopContact";
				updateItemParams.add(new BasicNameValuePair("shop_contact", activity.updateValue));// 更新的店主姓名
				break;
			case 4:
				url+="shop/update_ShopPhone";
				updateItemParams.add(new BasicNameValuePair("shop_phone", activity.updateValue));// 更新的小店联系电话
				break;
			case 5:
				url+="shop/update_ShopNote";
				updateItemParams.add(new BasicNameValuePair("shop_note", activity.updateValue));// 更新的小店备注
				break;
			default:
				break;
		}
		String data=HttpUtil.request(url, updateItemParams);
		if(data!=null){
			Log.i("=======data======", data);
			try {
				JSONObject obj=new JSONObject(data);
				// The outcome is read from the data key; e.g. {"data":"success"} sends 0x40 and
				// any other value sends 0x41.
				String status=obj.getString("data");
				if(status.equals("success")){
					//修改成功
					activity.handler.sendEmptyMessage(0x40);
				}else{
					activity.handler.sendEmptyMessage(0x41);//修改失败
				}
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(0x41);//修改失败
			}
		}else{
			activity.handler.sendEmptyMessage(0x41);//修改失败
		}
	}
}
