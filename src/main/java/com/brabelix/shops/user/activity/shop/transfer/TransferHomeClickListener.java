/*
 * Dispatches clicks by view id. Back returns result code 0 with the original intent and finishes
 * the activity. The two options start TransferToUserActivity or TransferToShopActivity with the
 * same shop extra.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;

class TransferHomeClickListener implements View.OnClickListener{
	final TransferHomeActivity activity;
	
	TransferHomeClickListener(TransferHomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A fresh intent is built for every click; the back branch does not use it.
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.transfer_home_back_btn:
			// Result code 0 is the value of Activity.RESULT_CANCELED.
			activity.setResult(0, activity.getIntent());
			activity.finish();
			break;
		case R.id.transfer_home_to_user:
			intent.setClass(activity, TransferToUserActivity.class);
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
		case R.id.transfer_home_to_shop:
			intent.setClass(activity, TransferToShopActivity.class);
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
		}
	}
}
