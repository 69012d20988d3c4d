/*
 * Handles pull gestures on the fifth order tab by resetting or advancing uncommentedPage, copying
 * it into the shared activity.page, and running uncommentedTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 刷新器监听者
 *
 */
class FifthTabOrderPullListener implements PullRefreshListener {

	final MyOrderListActivity activity;

	FifthTabOrderPullListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 刷新数据
		activity.uncommentedPage = 1;
		activity.page = activity.uncommentedPage;

		new Thread(activity.uncommentedTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.uncommentedPage++;
		activity.page = activity.uncommentedPage;
		new Thread(activity.uncommentedTask).start();
	}

}
