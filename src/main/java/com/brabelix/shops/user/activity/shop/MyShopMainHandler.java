/*
 * Shows the result of MyShopLoadTask on the main thread; the loading dialog is dismissed only when
 * one exists.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MyShopMainHandler extends Handler {
	
	MyShopMainActivity activity;
	
	MyShopMainHandler(MyShopMainActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		
		switch (msg.what) {
		case 512:
			Toast.makeText(activity, activity.shop.getProvince(), Toast.LENGTH_SHORT).show();
			break;
		// Both failure codes, 769 with a server message and 771 for no response or bad JSON, close
		// the screen after the notice.
		case 769:
		case 771:
			Toast.makeText(activity, "获取店铺失败", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		}
		
	}

}
