/*
 * Turns pull-to-refresh and load-more gestures on the daily list into changes to dailyPage. Each
 * gesture starts the activity's refreshLoader runnable on a new thread, and a refresh also empties
 * dailyEnvelopes so the list is rebuilt from page 1.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 商品刷新事件监听
 */
class CommodityPagingListener implements PullRefreshListener {

	final DailyPreferentialActivity activity;

	CommodityPagingListener(DailyPreferentialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.dailyEnvelopes.clear();
		activity.dailyPage = 1;
		new Thread(activity.refreshLoader).start();
	}

	@Override
	public void onLoadMore() {
		activity.dailyPage++;
		new Thread(activity.refreshLoader).start();
	}
	
}
