/*
 * Starts the activity's refreshTask or loadMoreTask on a new thread for each pull-to-refresh or
 * load-more gesture, so neither task runs on the caller's thread.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class PromoCommoditysPullListener implements PullRefreshListener {
	final PromoCommoditysActivity activity;
	PromoCommoditysPullListener(PromoCommoditysActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new Thread(activity.refreshTask).start();
		
	}

	@Override
	public void onLoadMore() {		
		new Thread(activity.loadMoreTask).start();
	}

}
