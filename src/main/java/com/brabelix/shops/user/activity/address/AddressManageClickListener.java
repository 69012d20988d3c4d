/*
 * Button handler for the address management screen. The back button finishes with result code 1
 * and the original intent; the add button opens AddressAddActivity for a result with request code
 * 1.
 */
package com.brabelix.shops.user.activity.address;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;

class AddressManageClickListener implements OnClickListener {
	final AddressManageActivity activity;

	AddressManageClickListener(AddressManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		switch (v.getId()) {

		case R.id.back_order_address_manage_btn:
			activity.setResult(1, activity.getIntent());
			activity.finish();
			break;

		case R.id.order_address_manage_add_btn:
			intent = new Intent();
			intent.setClass(activity, AddressAddActivity.class);
			activity.startActivityForResult(intent, 1);
			break;
		}
	}
}
