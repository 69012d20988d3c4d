/*
 * Maps pull gestures to background work: refresh resets activity.page to 1 and runs refreshTask,
 * while load-more increments it and runs moreTask, each on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 刷新器监听者
 *
 */
class GroupOrderPullListener implements PullRefreshListener {

	final GroupOrderActivity activity;

	GroupOrderPullListener(GroupOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 刷新数据
		activity.page = 1;

		new Thread(activity.refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		new Thread(activity.moreTask).start();
	}

}
