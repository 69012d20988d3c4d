/*
 * Keeps the contact name typed on the create-shop screen in sync with activity.shopContact.
 * Accepted text turns grey; anything else turns red and shows a toast.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ContactWatcher implements TextWatcher{

	final CreateShopActivity activity;
	
	ContactWatcher(CreateShopActivity activity){
		this.activity =activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Accepts 1 to 9 characters. For example, a 10-character name turns red and shopContact
		// stays at the previous accepted value, which the submit check in CreateShopClickListener
		// then sees.
		if (s.length() > 0 && s.length() < 10) {
			activity.shopContact = activity.shopContactEdit.getText().toString();
			activity.shopContactEdit.setTextColor(Color.GRAY);
		} else {
			activity.shopContactEdit.setTextColor(Color.RED);
			Toast.makeText(activity, "联系人超出范围", Toast.LENGTH_SHORT).show();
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
