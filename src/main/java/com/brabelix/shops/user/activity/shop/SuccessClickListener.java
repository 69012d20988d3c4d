/*
 * Handles the create-shop success screen. The confirm button finishes it, and the share panel
 * calls activity.share with a null first argument, false and the activity itself.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;

import com.brabelix.shops.user.R;

class SuccessClickListener implements View.OnClickListener{

	final CreateShopSuccessActivity activity;
	
	SuccessClickListener(CreateShopSuccessActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.create_shop_success_btn:
			activity.finish();
			break;
		case R.id.create_shop_success_share_panel:
			activity.share(null, false, activity);
			break;
		}
		
	}
	
	
}
