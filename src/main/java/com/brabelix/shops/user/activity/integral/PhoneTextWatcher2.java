/*
 * Checks the text of a phone field as it changes, using TransferToUserActivity's fields. When the
 * text is a valid 11-digit number, it starts a background lookup through the activity's
 * loadRunnable. Otherwise it clears the receiver field and hides the contacts button, or shows it
 * with an error icon.
 */
package com.brabelix.shops.user.activity.integral;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brabelix.shops.user.R;

class PhoneTextWatcher2 implements TextWatcher {

	final TransferToUserActivity activity;
	
	PhoneTextWatcher2(TransferToUserActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int arg1, int arg2,
			int arg3) {
		// Every edit resets the chosen receiver, so an id found for earlier text does not outlive
		// a change to it.
		activity.receiverId = 0;
		if (charSequence != null && !charSequence.equals("")) {
			String phone = "" + charSequence;
			if (phone.length() == 11) {
				// For example, 13812345678 passes (1, then 3, then nine digits) and starts a new
				// thread for that change. 12345678901 has the right length but fails on its second
				// digit, so it shows false_icon.
				if (phone.matches("1[34578]\\d{9}$")) {
					activity.contactsButton.setVisibility(View.INVISIBLE);
					activity.pendingPhone = activity.phoneInput.getText().toString().trim();
					new Thread(activity.loadRunnable).start();
				} else {
					activity.contactsButton.setVisibility(View.VISIBLE);
					activity.contactsButton.setImageResource(R.drawable.false_icon);
					activity.receiverInput.setText("");
				}
			} else {
				activity.contactsButton.setVisibility(View.INVISIBLE);
				activity.receiverInput.setText("");
			}
		} else {
			activity.contactsButton.setVisibility(View.INVISIBLE);
			activity.receiverInput.setText("");
		}
	}

}
