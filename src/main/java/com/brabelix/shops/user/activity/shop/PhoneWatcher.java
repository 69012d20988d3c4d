/*
 * Checks the shop phone field with CheckUtil.isMobileNumber as the user types and stores valid
 * numbers in activity.shopMobile.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.brabelix.shops.user.util.CheckUtil;

class PhoneWatcher implements TextWatcher{

	final CreateShopActivity activity;
	
	PhoneWatcher(CreateShopActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		String st = activity.shopMobileEdit.getText().toString();
		if (st != null && CheckUtil.isMobileNumber(st)) {
			activity.shopMobile = activity.shopMobileEdit.getText().toString();
			activity.shopMobileEdit.setTextColor(Color.GRAY);
		} else if (st.length() > 11 && !CheckUtil.isMobileNumber(st)) {
			activity.shopMobileEdit.setTextColor(Color.RED);
			Toast.makeText(activity, "号码格式错误", Toast.LENGTH_SHORT)
					.show();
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
