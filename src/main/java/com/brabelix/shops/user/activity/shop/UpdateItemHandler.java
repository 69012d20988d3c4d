/*
 * Main-thread receiver for the field update outcome: it dismisses the loading dialog for any
 * message, then on 0x40 returns the new value under update_item_value with result 2 and finishes,
 * and on 0x41 shows a failure toast.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateItemHandler extends Handler{
	final ShopItemUpdateActivity activity;

	UpdateItemHandler(ShopItemUpdateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		if(msg.what==0x40){
			Intent intent= activity.getIntent();
			intent.putExtra("update_item_value", activity.updateValue);
			activity.setResult(2, intent);
			activity.finish();
		}else if(msg.what==0x41){
			Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}
