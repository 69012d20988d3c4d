/*
 * Connects the result list's pull gestures to the search tasks. A pull-down resets page to 1 and
 * runs refreshTask, and a load-more raises page by one and runs loadMoreTask, each on a new
 * thread.
 */
package com.brabelix.shops.user.activity.main;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class ResultPullListener implements PullRefreshListener {
	
	final QueryResultActivity activity;

	ResultPullListener(QueryResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		new Thread(activity.refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		new Thread(activity.loadMoreTask).start();
	}

}
