/*
 * Turns refresh and load-more gestures on the nearby-envelope list into changes to nearbyPage.
 * Each gesture starts the activity's dailyLoader runnable on a new thread.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.view.View;

import com.brabelix.shops.user.util.view2.RefreshLoadListener;

/**
 * 刷新事件监听
 */
class EnvelopePagingListener implements RefreshLoadListener {

	final DailyPreferentialActivity activity;

	EnvelopePagingListener(DailyPreferentialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A refresh empties both envelope lists, returns nearbyPage to 1 and hides topLayout. The
		// handler shows topLayout again on its page-1 0x320 path.
		activity.nearbyEnvelopes.clear();
		activity.featuredEnvelopes.clear();
		activity.nearbyPage = 1;
		activity.topLayout.setVisibility(View.GONE);
		new Thread(activity.dailyLoader).start();
	}

	@Override
	public void onLoadMore() {
		activity.nearbyPage++;
		new Thread(activity.dailyLoader).start();
	}
	
}
