/*
 * Dialog button listener that closes the commodity detail screen whichever button is pressed,
 * without setting a result.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.DialogInterface;

/**
 * 返回结束该activity
 *
 */
class FinishListener implements DialogInterface.OnClickListener {
	
	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;
	
	FinishListener(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
