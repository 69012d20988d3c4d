package com.brabelix.shops.user.util.view;

/**
 * PullListView 的下拉刷新 / 上拉加载更多回调
 */
public interface PullRefreshListener {

	/** 下拉松开后刷新 */
	void onRefresh();

	/** 上拉或点击底部后加载更多 */
	void onLoadMore();
}
