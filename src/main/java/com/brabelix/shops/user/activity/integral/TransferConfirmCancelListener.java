/*
 * Leaves the confirmation screen with RESULT_CANCELED and hands back the intent it was started
 * with, so the caller receives its own extras.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.view.View;

class TransferConfirmCancelListener implements View.OnClickListener {
	
	final TransferConfirmActivity activity;
	
	TransferConfirmCancelListener(TransferConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}
	
}
