/*
 * Handles the add-category screen's messages. What 1 runs the activity's submit, and what 2
 * reports the server reply: the screen closes when "status" is "success", and otherwise a toast
 * shows the "data" text.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品模块添加Handler
 */
class CategoryAddHandler extends Handler {

	final MyShopCategoryAddActivity activity;
	
	CategoryAddHandler(MyShopCategoryAddActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.submit();
			break;
		case 2:
			// An arg1 of 1 means obj holds the reply; any other value, a reply that is not JSON or
			// a missing key all give the same save-failed toast.
			if (msg.arg1 == 1) {
				String response = msg.obj.toString();
				try {
					JSONObject json = new JSONObject(response);
					if (json.getString("status").equals("success")) {
						Toast.makeText(activity, "添加成功", 0).show();
						activity.finish();
					} else {
						Toast.makeText(activity, json.getString("data"), 0).show();
					}
				} catch (JSONException e) {
					Toast.makeText(activity, "保存失败", 0).show();
					e.printStackTrace();
				}
			} else {
				Toast.makeText(activity, "保存失败", 0).show();
			}
			break;
		}
	}

}
