/*
 * Encodes the typed password, checks it through the activity, and on a pass finishes the
 * confirmation screen with result code 8 and the original intent.
 */
package com.brabelix.shops.user.activity.integral;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.util.TextUtil;

class TransferConfirmListener implements View.OnClickListener {
	
	final TransferConfirmActivity activity;
	
	TransferConfirmListener(TransferConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String uncodePassword = activity.passwordInput.getText().toString().trim();
		String miPassword = "";
		
		try {
			// If encoding throws, miPassword stays as the empty string it was given and is still
			// passed to checkPassword.
			miPassword = TextUtil.encode(uncodePassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A failed check leaves the screen open so the password can be entered again.
		if (activity.checkPassword(miPassword)) {
			Intent intent = activity.getIntent();
			activity.setResult(8, intent);
			activity.finish();
		}
	}
	
}
