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
		case R.id.RegisterMainBinCom:
			activity.setResult(0, activity.getIntent());
			activity.finish();
			// no break: continues into the phone tab case
		case R.id.RegisterMainIndivadualTabPhone:
			activity.showTab(0);
			break;
		case R.id.RegisterMainIndivadualTabEmail:
			activity.showTab(1);
			break;
		default:
			break;
		}
	}
}
