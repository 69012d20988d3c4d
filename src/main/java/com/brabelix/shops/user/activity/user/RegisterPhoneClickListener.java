/*
 * Submits the phone registration form by reading all five inputs into the activity. On the first
 * tap that passes validation, it shows a loading dialog, sets agreed and starts the register task.
 * Once agreed is true, later taps start no new request and only show a fresh loading dialog.
 */
package com.brabelix.shops.user.activity.user;

import android.view.View;

import com.brabelix.shops.user.view.LoadingDialog;

class RegisterPhoneClickListener implements View.OnClickListener {
	private final RegisterPhoneActivity activity;

	RegisterPhoneClickListener(RegisterPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString().trim();
		activity.code = activity.codeInput.getText().toString().trim();
		activity.password = activity.passwordInput.getText().toString().trim();
		String confirmPassword = activity.confirmInput.getText().toString().trim();
		activity.invite = activity.inviteInput.getText().toString().trim();

		if (!activity.agreed) {
			if (activity.validateInput(activity.phone, activity.code, activity.password, confirmPassword)) {
				activity.dialog = new LoadingDialog().createDialog(activity, "");
				activity.dialog.show();
				// Set before the thread starts, so any later tap takes the else branch and no
				// second registration thread is launched.
				activity.agreed = true;
				new Thread(activity.registerTask).start();
			}
		}else {
			// 已提交过，只重新显示加载框
			activity.dialog = new LoadingDialog().createDialog(activity, "");
			activity.dialog.show();
		}
		
	}
}
