/*
 * Starts the list screen's background loads from the pull-to-refresh view: a refresh resets the
 * page to 1 before RefreshTask runs, and load-more advances the page before LoadMoreTask reads it.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 下拉刷新，加载更多主监听转发器
 *
 */
class PullToRefreshListener implements PullRefreshListener {
	
	/** 持有外部类的引用 */
	private final CommodityListActivity activity;
	
	PullToRefreshListener(CommodityListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 下拉刷新时回调，从第一页重新加载
	 * */
	@Override
	public void onRefresh() {
		//刷新页码置1，刷新时永远刷新最新的第一页
		activity.pageNo = 1;
		//执行刷新操作
		new Thread(activity.refreshTask).start();
	}
	
	/**
	 * 加载更多时回调，加载下一页
	 * */
	@Override
	public void onLoadMore() {
		activity.pageNo++;
		//执行装载更多数据操作
		new Thread(activity.loadMoreTask).start();
	}

}
