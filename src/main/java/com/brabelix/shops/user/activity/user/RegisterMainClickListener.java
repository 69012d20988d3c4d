/*
 * Routes clicks on the register screen by view id. Back sets result 0 and finishes; btn1 and btn2
 * switch to tab 0 or 1 through showTab; other ids are ignored.
 */
package com.brabelix.shops.user.activity.user;

import android.view.View;

import com.brabelix.shops.user.R;

class RegisterMainClickListener implements View.OnClickListener {
	final RegisterMainActivity activity;

	RegisterMainClickListener(RegisterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_register_main_btn:
			activity.setResult(0, activity.getIntent());
			activity.finish();
			break;
		case R.id.btn1:
			activity.showTab(0);
			break;
		case R.id.btn2:
			activity.showTab(1);
			break;
		default:
			break;
		}
	}
}
