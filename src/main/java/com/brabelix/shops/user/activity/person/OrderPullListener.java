/*
 * Routes the pull list's gestures, each onto a new thread. A refresh resets pageNumber to 1 and
 * starts refreshOrdersTask. A load-more raises pageNumber by one and starts cancelOrderTask.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class OrderPullListener implements PullRefreshListener {
	final OrderActivity activity;

	OrderPullListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.pageNumber = 1;
		new Thread(this.activity.refreshOrdersTask).start();
	}

	@Override
	public void onLoadMore() {
		this.activity.pageNumber += 1;
		new Thread(this.activity.cancelOrderTask).start();
	}
}
