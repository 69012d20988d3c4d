/*
 * Handles the email register button by joining the typed name with the chosen suffix into a full
 * address and reading both passwords. If the input validates, it starts the register task on a new
 * thread behind a loading dialog.
 */
package com.brabelix.shops.user.activity.user;

import android.view.View;

import com.brabelix.shops.user.view.LoadingDialog;

class RegisterEmailClickListener implements View.OnClickListener {
	final RegisterEmailActivity activity;

	RegisterEmailClickListener(RegisterEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.email = activity.emailInput.getText().toString().trim()
				+ activity.selectedSuffix;
		activity.password = activity.passwordInput.getText().toString().trim();
		String confirm = activity.confirmInput.getText().toString().trim();

		// agreed works as an in-flight flag: it is set before the task starts and cleared by the
		// handler. While it is set, a repeat tap only shows a dialog and sends no second request.
		if (!activity.agreed) {
			if (activity.validateInput(activity.email, activity.password,
					confirm)) {
				activity.dialog = new LoadingDialog().create(activity, "");
				activity.dialog.show();
				activity.agreed = true;
				new Thread(activity.registerTask).start();
			}
		} else {
			activity.dialog = new LoadingDialog().create(activity, "");
			activity.dialog.show();
		}
	}
}
