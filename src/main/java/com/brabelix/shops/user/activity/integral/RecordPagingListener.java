/*
 * Maps pull gestures to pages. A refresh resets page to 1 and load-more advances it by one; each
 * then starts the activity's load runnable on a new thread.
 */
package com.brabelix.shops.user.activity.integral;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class RecordPagingListener implements PullRefreshListener {
	
	final IntegralRecordActivity activity;
	
	RecordPagingListener(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		new Thread(activity.loadRunnable).start();
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		new Thread(activity.loadRunnable).start();
	}

}
