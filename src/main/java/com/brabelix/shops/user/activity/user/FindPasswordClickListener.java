/*
 * Handles the password-reset screen's buttons. Back cancels and closes the screen. The code button
 * checks the phone number, then starts the send-code and countdown tasks on new threads. Submit
 * gathers the form, validates it and runs the submit task behind a loading dialog. The handler
 * writes each input into the activity's shared fields, which the background tasks read, so those
 * fields must be set before each thread starts.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class FindPasswordClickListener implements View.OnClickListener {
	private final FindPasswordActivity activity;

	FindPasswordClickListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_password_back_btn:
			// Returns the starting intent with RESULT_CANCELED so the caller sees no change.
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.find_password_phone_validation_btn:
			activity.phone = activity.phoneInput.getText().toString().trim();
			if (!"".equals(activity.phone)) {
				// matches() requires the whole trimmed text to fit: 11 digits, with 1 first and 3,
				// 4, 5, 7 or 8 second. So "13812345678" passes, while "12812345678" or a 10-digit
				// entry falls to the error toast.
				if (activity.phone.matches("1[34578]\\d{9}$")) {
					// 发送验证码
					activity.sendCodeView.setEnabled(false);
					// The button stays disabled and shows the seconds left, which the countdown
					// task lowers once per second from 120 to 0.
					activity.countdown = 120;
					activity.sendCodeView.setText(activity.countdown+"");
					
					new Thread(activity.sendCodeTask).start();
					new Thread(activity.countdownTask).start();
				} else {
					Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
					activity.phoneInput.setFocusable(true);
					activity.phoneInput.requestFocus();
				}
			} else {
				Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
				activity.phoneInput.setFocusable(true);
				activity.phoneInput.requestFocus();
			}
			break;
		case R.id.find_password_submit_btn:
			activity.phone = activity.phoneInput.getText().toString().trim();
			activity.newPassword = activity.newPasswordInput.getText().toString().trim();
			activity.code = activity.codeInput.getText().toString().trim();
			String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
			// verifyCode is set only by a successful send-code reply, and it is passed to
			// validateInput alongside the typed code.
			if (activity.validateInput(activity.phone, activity.code, activity.newPassword, confirmPassword, activity.verifyCode)) {
				activity.dialog = new LoadingDialog().createDialog(activity, "");
				activity.dialog.show();
				new Thread(activity.submitTask).start();
			}
			break;
		}
	}
}
