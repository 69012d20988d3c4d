/*
 * Applies the outcome of LoadSelectAddressListTask. On 405 it dismisses the dialog and binds a new
 * OrderDetailAdapter over the addresses list that the worker has already filled; on 406 it only
 * dismisses the dialog.
 */
package com.brabelix.shops.user.activity.address;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.OrderDetailAdapter;

class AddressSelectHandler extends Handler {
	final AddressSelectActivity activity;
	
	AddressSelectHandler(AddressSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 405:
			activity.progressDialog.dismiss();
			activity.adapter = new OrderDetailAdapter(activity,
					activity.addresses);
			activity.addressList.setAdapter(activity.adapter);
			break;

		case 406:
			activity.progressDialog.dismiss();
			break;
		}
	}
}
