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
		case R.id.create_success_ok:
			activity.finish();
			break;
		case R.id.success_share:
			activity.share(null, false, activity);
			break;
		}
		
	}
	
	
}
