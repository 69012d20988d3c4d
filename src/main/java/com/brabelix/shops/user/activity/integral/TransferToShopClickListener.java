/*
 * Handles the back and submit buttons of the transfer-to-shop screen. Submit copies the phone and
 * amount fields into pendingPhone and pendingAmount, which ShopTransferTask later reads. It then
 * opens TransferConfirmActivity with request code 7, but only if checkTransfer accepts those
 * values together with ownId and toShopId.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.brabelix.shops.user.R;

class TransferToShopClickListener implements View.OnClickListener {
	
	final TransferToShopActivity activity;
	
	TransferToShopClickListener(TransferToShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.transfer_to_shop_back_btn: // back button
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.transfer_to_shop_submit_btn: // transfer button
			activity.pendingPhone = activity.phoneInput.getText().toString().trim();
			activity.pendingAmount = activity.integralInput.getText().toString().trim();
			if (activity.checkTransfer(activity.ownId, activity.pendingPhone, activity.toShopId, activity.pendingAmount)) {
				Intent intent = new Intent();
				intent.setClass(activity, TransferConfirmActivity.class);
				// The confirm screen receives the amount as integral_num and returns the same
				// intent in its result.
				intent.putExtra("integral_num", activity.pendingAmount);
				activity.startActivityForResult(intent, 7);
			}
			break;
		}
	}
	
}
