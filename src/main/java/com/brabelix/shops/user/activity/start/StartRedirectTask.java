/*
 * Posted by AppStart with a two-second delay; it opens MainActivity with a left-push animation and
 * finishes the splash so that Back does not return to it.
 */
package com.brabelix.shops.user.activity.start;

import android.content.Intent;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;

/**
 * 公用任务类 - 进入主界面
 */
class StartRedirectTask implements Runnable {

	final AppStart mActivity;
    StartRedirectTask(AppStart act) {
        mActivity = act;
    }

	@Override
	public void run() {
		Intent mainIntent = new Intent(mActivity, MainActivity.class);
		mActivity.startActivity(mainIntent);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		mActivity.finish();
	}
	
}
