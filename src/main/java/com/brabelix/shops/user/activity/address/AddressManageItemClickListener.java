/*
 * Opens AddressUpdateActivity for the tapped row with request code 2, passing that row's
 * ReceiveAddress as the serializable extra receiveAddress. The position indexes activity.addresses
 * directly, so the list has to stay in the same order as the adapter built over it.
 */
package com.brabelix.shops.user.activity.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

class AddressManageItemClickListener implements OnItemClickListener {
	final AddressManageActivity activity;
	
	AddressManageItemClickListener(AddressManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressUpdateActivity.class);
		intent.putExtra("receiveAddress", (Serializable) activity.addresses.get(position));
		activity.startActivityForResult(intent, 2);
	}
	
}
