/*
 * Returns the tapped address to the caller. It adds the ReceiveAddress at that position to the
 * activity's own launching intent as receiveAddress, sets result code 1 with that intent, and
 * finishes.
 */
package com.brabelix.shops.user.activity.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

class AddressSelectItemClickListener implements OnItemClickListener {
	final AddressSelectActivity activity;
	
	AddressSelectItemClickListener(AddressSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		Intent intent = activity.getIntent();
		intent.putExtra("receiveAddress", (Serializable) activity.addresses.get(position));
		activity.setResult(1, intent);
		activity.finish();
	}
	
}
