/*
 * Closes the near-user list when its back button is tapped and ignores clicks from other views.
 */
package com.brabelix.shops.user.activity.user;

import android.view.View;

import com.brabelix.shops.user.R;

class NearUserListClickListener implements View.OnClickListener {

	private final NearUserListActivity activity;

	NearUserListClickListener(NearUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.nearUser_back_btn) {
			activity.finish();
		}
	}
}
