/*
 * Background job that asks the server to delete the selected cart entries and reports back through
 * the activity's handler. It posts the device code, the id list in cartText, the user id and the
 * token. A success status maps to message 67; every other outcome maps to 68.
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

class CartDeleteTask implements Runnable{
		
		final CartActivity activity;
		
		CartDeleteTask(CartActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			params.add(new BasicNameValuePair("device",""+1));
			params.add(new BasicNameValuePair("id_list",activity.cartText));
			params.add(new BasicNameValuePair("user_id",""+activity.userId));
			params.add(new BasicNameValuePair("password",activity.token));
			
			String data = HttpUtil.post("http://203.0.113.2/68shops/cart/del_cartList", params);
			// A null reply is treated as a network error and also yields 68, so CartHandler shows
			// the same failure toast.
			if (data!=null) {
				
				Log.i("-------cart_ids----", activity.cartText+"");
				Log.i("-------user_id----", activity.userId+"");
				Log.i("-------data----", data);
				
				try {
					JSONObject jsonObject = new JSONObject(data);
					// getString throws JSONException when status is absent, and the catch turns
					// that into 68 as well.
					if (jsonObject.getString("status").equals("success")) {
						//删除成功
						activity.handler.sendEmptyMessage(67);
					}else{
						//删除失败
						activity.handler.sendEmptyMessage(68);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.handler.sendEmptyMessage(68);
				}
			}else{
				//网络错误
				activity.handler.sendEmptyMessage(68);
			}
					
		}
	}
