/*
 * Applies the outcome of LoadAddressListTask. On 407 it dismisses the dialog and binds a new
 * OrderDetailAdapter over the addresses list that the worker has already filled; on 408 it only
 * dismisses the dialog.
 */
package com.brabelix.shops.user.activity.address;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.OrderDetailAdapter;

class AddressManageHandler extends Handler {
	final AddressManageActivity activity;
	
	AddressManageHandler(AddressManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 407:
			activity.progressDialog.dismiss();
			activity.adapter = new OrderDetailAdapter(activity,
					activity.addresses);
			activity.addressList.setAdapter(activity.adapter);
			break;

		case 408:
			activity.progressDialog.dismiss();
			break;
		}
	}
}
