/*
 * Button handler for the address selection screen. The back button finishes with result code 0
 * (Activity.RESULT_CANCELED). The manage button opens AddressManageActivity for a result with
 * request code 1; that screen returns result code 1 when its own back button is pressed.
 */
package com.brabelix.shops.user.activity.address;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;

class AddressSelectClickListener implements OnClickListener {
	final AddressSelectActivity activity;

	AddressSelectClickListener(AddressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back_order_address_select_btn:
			activity.setResult(0, activity.getIntent());
			activity.finish();
			break;

		case R.id.order_address_select_manage_btn:
			intent = new Intent();
			intent.setClass(activity, AddressManageActivity.class);
			activity.startActivityForResult(intent, 1);
			break;
		}
	}
}
