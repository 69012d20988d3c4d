/*
 * Closes the commodity list screen on a back tap, returning RESULT_CANCELED together with the
 * intent the screen was started with.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.view.View;

/**
 * 返回，点击返回按钮
 *
 */
class BackClickListener implements View.OnClickListener {
	
	/** 持有外部类引用 */
	private final CommodityListActivity activity;
	
	BackClickListener(CommodityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}

}
