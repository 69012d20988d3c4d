/*
 * Handles the back and submit buttons of the transfer-to-user screen. Submit copies the phone and
 * amount fields into pendingPhone and pendingAmount, which UserTransferTask later reads. It then
 * opens TransferConfirmActivity with request code 8, but only if checkTransfer accepts those
 * values together with ownId and receiverId.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.brabelix.shops.user.R;

class TransferToUserClickListener implements View.OnClickListener {
	
	final TransferToUserActivity activity;
	
	TransferToUserClickListener(TransferToUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.transfer_to_user_back_btn: // back button
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.transfer_to_user_submit_btn: // transfer button
			activity.pendingPhone = activity.phoneInput.getText().toString().trim();
			activity.pendingAmount = activity.integralInput.getText().toString().trim();
			if (activity.checkTransfer(activity.ownId, activity.pendingPhone, activity.receiverId, activity.pendingAmount)) {
				Intent intent = new Intent();
				intent.setClass(activity, TransferConfirmActivity.class);
				intent.putExtra("integral_num", activity.pendingAmount);
				// Request code 8 is the same number the confirm screen returns as its result code
				// on a passed password check.
				activity.startActivityForResult(intent, 8);
			}
			break;
		}
	}
	
}
