/*
 * Closes the shop detail screen, returning result code 0 (the value of Activity.RESULT_CANCELED)
 * with the activity's own launch intent as data.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;

class DetailCloseListener implements View.OnClickListener{

	final DZDPShopDetailActivity activity;
	
	DetailCloseListener(DZDPShopDetailActivity activity){
		this.activity=activity;	
	}

	@Override
	public void onClick(View v) {
		activity.setResult(0, activity.getIntent());
		activity.finish();
		
	}
	
	
}
