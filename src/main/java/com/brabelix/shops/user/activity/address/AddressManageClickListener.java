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

		case R.id.address_create_cancel:
			activity.setResult(1, activity.getIntent());
			activity.finish();
			break;

		case R.id.address_create_add:
			intent = new Intent();
			intent.setClass(activity, AddressAddActivity.class);
			activity.startActivityForResult(intent, 1);
			break;
		}
	}
}
