/*
 * Handles the edit-category screen's messages: what 1 runs the activity's submit, and what 2
 * reports the server reply through toasts.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryUpdateHandler extends Handler {

	final MyShopCategoryUpdateActivity activity;

	CategoryUpdateHandler(MyShopCategoryUpdateActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.submit();
			break;
		case 2:
			if (msg.arg1 == 1) {
				// 保存成功
				String response = msg.obj.toString();
				// The raw reply is toasted before parsing. On success this text is all that shows,
				// and the screen stays open; a failure adds a toast with the "data" text or a
				// save-failed toast.
				Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
				try {
					JSONObject json = new JSONObject(response);
					if (json.getString("status").equals("success")) {

					} else {
						Toast.makeText(activity, json.getString("data"),
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else {
				Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

}
