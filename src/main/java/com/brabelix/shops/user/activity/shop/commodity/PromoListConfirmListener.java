/*
 * On the dialog's confirming click, stores activity.commodity, which PushButtonClickListener sets,
 * in MyApplication. It then returns the activity's own intent with result code 787 and finishes
 * the activity.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.DialogInterface;

import com.brabelix.shops.user.application.MyApplication;

class PromoListConfirmListener implements DialogInterface.OnClickListener {
	final PromoCommodityListActivity activity;
	PromoListConfirmListener(PromoCommodityListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyApplication myApp = (MyApplication) activity.getApplication();
		myApp.saveCommodity(activity.commodity);
		activity.setResult(787, activity.getIntent());
		activity.finish();
	}

}
