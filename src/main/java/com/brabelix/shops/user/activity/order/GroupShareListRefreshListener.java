/*
 * Starts a background refresh or load-more thread on a pull, setting the page counter before each
 * thread starts.
 */
package com.brabelix.shops.user.activity.order;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 监听
 * 
 * 
 */
class GroupShareListRefreshListener implements PullRefreshListener {
	final GroupShareListActivity activity;

	GroupShareListRefreshListener(GroupShareListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 下拉刷新
		activity.pageNumber = 1;
		Thread thread = new Thread(activity.refreshRunnable);
		thread.start();
	}

	@Override
	public void onLoadMore() {
		// 上拉加载更多
		activity.pageNumber++;
		// The task reads pageNumber when it runs, so after one pull page 1 becomes 2.
		Thread thread = new Thread(activity.loadMoreRunnable);
		thread.start();
	}
}
