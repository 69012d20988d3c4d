/*
 * Watches the phone field on the transfer-to-shop screen and starts a shop lookup once the text is
 * a full mobile number. Each edit first resets toShopId to 0, so a shop found for an earlier
 * number cannot stay selected after the text changes.
 */
package com.brabelix.shops.user.activity.integral;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brabelix.shops.user.R;

class PhoneTextWatcher implements TextWatcher {
	
	final TransferToShopActivity activity;
	
	PhoneTextWatcher(TransferToShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.toShopId = 0;
		if (s == null || s.equals("")) {
			activity.shopNameInput.setText("");
			activity.contactsButton.setVisibility(View.INVISIBLE);
		} else {
			String text = s + "";
			// Only text of exactly 11 characters is tested. Shorter or longer input clears the
			// shop name and hides the status icon.
			if (text.length() == 11) {
				// Example: 13800000000 starts with 1 followed by 3 and nine more digits, so it
				// matches; 12800000000 fails and shows the false icon.
				String pattern = "1[34578]\\d{9}$";
				String number = text;
				if (number.matches(pattern)) {
					activity.contactsButton.setVisibility(View.INVISIBLE);
					//通过这个电话号码查找商家
					activity.pendingPhone = activity.phoneInput.getText().toString().trim();
					new Thread(activity.loadRunnable).start();
				} else {
					activity.shopNameInput.setText("");
					activity.contactsButton.setVisibility(View.VISIBLE);
					activity.contactsButton.setImageResource(R.drawable.false_icon);
				}
			} else {
				activity.shopNameInput.setText("");
				activity.contactsButton.setVisibility(View.INVISIBLE);
			}
		}
	}
	
}
