/*
 * Closes the commodity list screen, returning RESULT_CANCELED with the intent that started it to
 * the activity that asked for a result.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

	final MyShopCommoditysActivity activity;

	BackClickListener(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}

}
