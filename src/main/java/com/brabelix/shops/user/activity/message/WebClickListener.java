package com.brabelix.shops.user.activity.message;

import android.view.View;

import com.brabelix.shops.user.R;

/**
 * Only the back button reacts; it closes the web page screen.
 */
class WebClickListener implements View.OnClickListener {
	
	final WebActivity activity;
	
	WebClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.web_activity_back_btn)
			activity.finish();
	}

}
