/*
 * Handles pull gestures on the third order tab by resetting or advancing unshippedPage, copying it
 * into the shared activity.page, and running unshippedTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 刷新器监听者
 *
 */
class ThirdTabOrderPullListener implements PullRefreshListener {

	final MyOrderListActivity activity;

	ThirdTabOrderPullListener(MyOrderListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onRefresh() {
		// 刷新数据
		activity.unshippedPage = 1;
		activity.page = activity.unshippedPage;

		new Thread(activity.unshippedTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.unshippedPage++;
		activity.page = activity.unshippedPage;

		new Thread(activity.unshippedTask).start();
	}

}
