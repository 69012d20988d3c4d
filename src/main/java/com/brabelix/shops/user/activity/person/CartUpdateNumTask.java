/*
 * Background job that sends a cart entry's new quantity to the server and reports through the
 * activity's handler. It sends message 69 on a success status, and 70 for a failure status, a
 * malformed reply or a null reply. It sends commodityId as the cart id and commodityNum as the
 * quantity.
 */
package com.brabelix.shops.user.activity.person;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class CartUpdateNumTask implements Runnable{
		
		final CartActivity activity;
		
		CartUpdateNumTask(CartActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			params.add(new BasicNameValuePair("device",""+1));
			params.add(new BasicNameValuePair("cart_id",""+activity.commodityId));
			// commodityNum must be set before the thread starts, because the 69 handler writes
			// this same value into the list at activity.position.
			params.add(new BasicNameValuePair("num",""+activity.commodityNum));
			
			String data = HttpUtil.post("http://203.0.113.2/68shops/cart/update_num", params);
			if (data!=null) {
				
				Log.i("----runnableUpdate---data----", data);
				
				try {
					JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.getString("status").equals("success")) {
						//更新成功
						activity.handler.sendEmptyMessage(69);
					}else{
						//更新失败
						activity.handler.sendEmptyMessage(70);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.handler.sendEmptyMessage(70);
				}
			}else{
				//网络错误
				activity.handler.sendEmptyMessage(70);
			}
					
		}
	}
