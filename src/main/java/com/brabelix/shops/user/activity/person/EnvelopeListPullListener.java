/*
 * Turns pull gestures into background runs of the activity's moreTask, and both gestures share the
 * activity's page counter.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * PullRefreshListView事件监听器对象
 *
 */
class EnvelopeListPullListener implements PullRefreshListener {

	final MyEnvelopeListActivity activity;

	EnvelopeListPullListener(MyEnvelopeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {

		// Refresh restarts at page 1 and empties the shown list, so the fetched page replaces it
		// instead of extending it.
		activity.page = 1;

		activity.envelopeList.clear();

		new Thread(activity.moreTask).start();

	}

	@Override
	public void onLoadMore() {
		activity.page++;

		new Thread(activity.moreTask).start();
	}

}
