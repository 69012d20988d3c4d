/*
 * Keeps the shop name typed on the create-shop screen in sync with activity.shopName. Accepted
 * text turns grey; anything else turns red and shows a toast.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ShopNameWatcher implements TextWatcher{

	final CreateShopActivity activity;
	
	ShopNameWatcher(CreateShopActivity activity){
		this.activity=activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Accepts 1 to 29 characters. At 30 or more, or with an empty field, the text turns red
		// and shopName keeps its last accepted value, so deleting all the text does not reset it
		// to null.
		if (s.length() > 0 && s.length() < 30) {
			activity.shopName = activity.shopNameEdit.getText().toString();
			activity.shopNameEdit.setTextColor(Color.GRAY);
		} else {
			activity.shopNameEdit.setTextColor(Color.RED);
			Toast.makeText(activity, "店名超出范围", Toast.LENGTH_SHORT).show();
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
