/*
 * Checks the typed phone number before asking for a verification code. If it passes, it disables
 * the send button and starts two threads: one counts down 120 seconds, the other asks the server
 * for the code.
 */
package com.brabelix.shops.user.activity.user;

import android.view.View;
import android.widget.Toast;

class RegisterPhoneCodeClickListener implements View.OnClickListener {
	final RegisterPhoneActivity activity;

	RegisterPhoneCodeClickListener(RegisterPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.phone = activity.phoneInput.getText().toString().trim();
		if ("".equals(activity.phone)) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
			activity.phoneInput.setFocusable(true);
			activity.phoneInput.requestFocus();
		} else if (!activity.phone.matches("1[34578]\\d{9}$")) {
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			activity.phoneInput.setFocusable(true);
			activity.phoneInput.requestFocus();
		} else {
			// The button stays disabled until the countdown handler re-enables it, which blocks
			// repeat requests.
			activity.sendCodeView.setEnabled(false);
			activity.countdown = 120;
			activity.sendCodeView.setText(String.valueOf(activity.countdown));

			new Thread(activity.countdownTask).start();
			new Thread(activity.sendCodeTask).start();
		}
	}
}
