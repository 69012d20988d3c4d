/*
 * Keeps the address typed on the create-shop screen in sync with activity.shopAddress. Accepted
 * text turns grey; anything else turns red and shows a toast. Only afterTextChanged does any work.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class AddressWatcher implements TextWatcher{

	final CreateShopActivity activity;
	
	AddressWatcher(CreateShopActivity activity){
		this.activity=activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Accepts 1 to 99 characters. At 0 or at 100 and more, the field turns red and shopAddress
		// keeps its last accepted value, so clearing the field does not clear the stored address.
		if (s.length() > 0 && s.length() < 100) {
			activity.shopAddress = activity.shopAddressEdit.getText().toString();
			activity.shopAddressEdit.setTextColor(Color.GRAY);
		} else {
			activity.shopAddressEdit.setTextColor(Color.RED);
			Toast.makeText(activity, "地址超出范围", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	
	
}
