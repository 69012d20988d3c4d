/*
 * Finishes the category screen on click, first setting result code 0 with the activity's own
 * starting intent as the result data.
 */
package com.brabelix.shops.user.activity.home;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final HomeCategoryActivity activity;

	BackClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(0,
				activity.getIntent());
		activity.finish();
	}
}
