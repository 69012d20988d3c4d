/*
 * Starts a new background thread on each pull: pull-to-refresh runs the activity's deleteTask, and
 * pull-to-load-more runs its refreshTask.
 */
package com.brabelix.shops.user.activity.shop;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 监听列表刷新
 */
class CommodityListRefreshListener implements PullRefreshListener {

	final MyShopCommoditysActivity activity;

	CommodityListRefreshListener(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void onRefresh() {
		new Thread(activity.deleteTask).start();
	}

	@Override
	public void onLoadMore() {
		new Thread(activity.refreshTask).start();
	}

}
