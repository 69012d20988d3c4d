/*
 * Handles pull gestures on the fourth order tab by resetting or advancing unreceivedPage, copying
 * it into the shared activity.page, and running unreceivedTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 刷新器监听者
 *
 */
class FourthTabOrderPullListener implements PullRefreshListener {

	final MyOrderListActivity activity;

	FourthTabOrderPullListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 刷新数据
		activity.unreceivedPage = 1;
		activity.page = activity.unreceivedPage;

		new Thread(activity.unreceivedTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.unreceivedPage++;
		activity.page = activity.unreceivedPage;
		new Thread(activity.unreceivedTask).start();
	}

}
