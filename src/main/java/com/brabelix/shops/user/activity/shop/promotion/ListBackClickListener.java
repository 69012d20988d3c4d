/*
 * Handles the back button of the promotion product list by reporting a cancelled result with the
 * activity's launching intent, then closing the activity.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.app.Activity;
import android.view.View;

/**
 * 返回事件
 * 
 *
 */
class ListBackClickListener implements View.OnClickListener {

	final PromoProductListActivity activity;
	
	ListBackClickListener(PromoProductListActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}

}
