/*
 * Keeps the shop introduction typed on the create-shop screen in sync with activity.shopNote.
 * Accepted text turns grey; anything else turns red and shows a toast.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class IntroWatcher implements TextWatcher{

	final CreateShopActivity activity;
	
	IntroWatcher(CreateShopActivity activity){
		this.activity=activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Accepts 1 to 1999 characters. At 2000 and above the text turns red and shopNote keeps
		// its last accepted value.
		if (s.length() > 0 && s.length() < 2000) {
			activity.shopNote = activity.shopNoteEdit.getText().toString();
			activity.shopNoteEdit.setTextColor(Color.GRAY);
		} else {
			activity.shopNoteEdit.setTextColor(Color.RED);
			Toast.makeText(activity, "介绍超出范围", Toast.LENGTH_SHORT).show();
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
