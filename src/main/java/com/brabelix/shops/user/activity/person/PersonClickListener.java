/*
 * One click listener shared by the profile screen's buttons, chosen by view id. Most buttons open
 * an edit screen with startActivityForResult, each under its own request code: 3, 257, 513, 517 or
 * 518. The password and credit screens open without a result. Back and logout both set result 0
 * and finish. Logout first marks the app as logged out and clears its user.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.integral.IntegralManageActivity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.SelectPersonPicActivity;

class PersonClickListener implements View.OnClickListener {
	final PersonActivity activity;

	PersonClickListener(PersonActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_person_activity_btn:
			// Result 0 is Activity.RESULT_CANCELED.
			this.activity.setResult(0, this.activity.getIntent());
			this.activity.finish();
			break;
		case R.id.person_activity_pic_btn:
			intent = new Intent(this.activity, SelectPersonPicActivity.class);
			this.activity.startActivityForResult(intent, 3);
			break;
		case R.id.person_activity_nickname_btn:
			intent = new Intent();
			intent.setClass(this.activity, PersonNickNameActivity.class);
			this.activity.startActivityForResult(intent, 257);
			break;
		case R.id.person_activity_sex_btn:
			intent = new Intent(this.activity, PersonSexActivity.class);
			this.activity.startActivityForResult(intent, 513);
			break;
		case R.id.person_activity_updatepws_btn:
			intent = new Intent();
			intent.setClass(this.activity, ChangePswActivity.class);
			this.activity.startActivity(intent);
			break;
		case R.id.person_activity_credit_btn:
			intent = new Intent();
			intent.setClass(this.activity, IntegralManageActivity.class);
			this.activity.startActivity(intent);
			break;
		case R.id.exit_login_btn:
			// Clears the app-wide session state first, so the caller gets result 0 with no current
			// user set.
			this.activity.app.setLoggedIn(false);
			this.activity.app.setUser((User) null);
			this.activity.setResult(0, this.activity.getIntent());
			this.activity.finish();
			break;
		case R.id.person_activity_signature_btn:
			intent = new Intent(this.activity, PersonSignatureActivity.class);
			this.activity.startActivityForResult(intent, 517);
			break;
		case R.id.person_activity_birth_btn:
			intent = new Intent(this.activity, PersonBirthActivity.class);
			// 518 is also the result code BirthHandler sets on success, so one number serves as
			// both request and result.
			this.activity.startActivityForResult(intent, 518);
		default:
			break;
		}
	}
}
