/*
 * Dispatches create-shop work. CREATE_SHOP calls activity.uploadShop, and message 2 carries the
 * upload response. On a success status that response's shop_id is stored in the session, the
 * session is saved, and the screen moves to CreateShopSuccessActivity.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class CreateShopHandler extends Handler{
	
	public static final int CREATE_SHOP = 0x1;
  
	final CreateShopActivity activity;

	CreateShopHandler(CreateShopActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case CREATE_SHOP:
			activity.uploadShop();
			break;
		case 2:
			// An arg1 of 1 means obj holds the response text; any other value is treated as a
			// failure.
			if (msg.arg1 == 1) {
				String data = msg.obj.toString();
				try {
					JSONObject json = new JSONObject(data);
					if (json.getString("status").equals("success")) {
						// 保存数据
						activity.session.setShopId(json.getInt("shop_id"));
						activity.app.saveSession(activity.session);
						// 提交数据成功
						Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
						// The existing intent is reused, so extras already put on it, such as
						// base_id, travel to the success screen.
						activity.intent.setClass(activity, CreateShopSuccessActivity.class);
						activity.finish();
						activity.startActivity(activity.intent);
					} else {
						// On a non-success status the server's data field is shown. A missing
						// field or malformed JSON lands in the catch and shows the generic failure
						// toast.
						Toast.makeText(activity, json.getString("data"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(activity, "创建失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else {
				// 提交数据失败
				Toast.makeText(activity, "创建失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	
	
	
}
