/*
 * Turns pull-to-refresh and load-more gestures into background runs of the activity's tasks. It
 * resets or advances the shared page counter first, so the task sees the page it should fetch.
 */
package com.brabelix.shops.user.activity.user;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class NearUserRefreshListener implements PullRefreshListener {
	final NearUserListActivity activity;

	NearUserRefreshListener(NearUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;

		new Thread(activity.refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.page += 1;

		new Thread(activity.loadMoreTask).start();
	}
}
