/*
 * Handles the login screen's buttons. Back cancels and closes the screen. Both register buttons
 * open the same registration screen for a result with request code 1, and forget-password opens
 * the reset screen. Login validates the typed credentials, replaces the password with its
 * TextUtil.encrypt form and runs the login task behind a loading dialog. The task reads username
 * and password from the activity, so both are set before its thread starts.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.LoadingDialog;

class LoginClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_login_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.to_register_btn:
			Intent intent1 = new Intent();
			intent1.setClass(activity, RegisterMainActivity.class);
			activity.startActivityForResult(intent1, 1);
			break;
		case R.id.login_to_register_btn:
			Intent intent2 = new Intent();
			intent2.setClass(activity, RegisterMainActivity.class);
			activity.startActivityForResult(intent2, 1);
			break;
		case R.id.login_btn:
			activity.username = activity.usernameInput.getText().toString().trim();
			activity.password = activity.passwordInput.getText().toString().trim();

			if (activity.validateInput(activity.username, activity.password)) {
				try {
					// From here on, activity.password holds the encrypted form, which the login
					// and upload tasks send.
					activity.password = TextUtil.encrypt(activity.password);
				} catch (Exception e) {
					e.printStackTrace();
					// If encryption throws, the stored password is blanked and login still
					// proceeds.
					activity.password = "";
				}
				activity.dialog = new LoadingDialog().createDialog(activity, "");
				activity.dialog.show();
				new Thread(activity.loginTask).start();
			}
			break;
		case R.id.forget_passwd:
			Intent intent = new Intent();
			intent.setClass(activity, FindPasswordActivity.class);
			// Started without a result request, so closing the reset screen does not call back
			// into this activity.
			activity.startActivity(intent);
			break;
		}
	}
}
