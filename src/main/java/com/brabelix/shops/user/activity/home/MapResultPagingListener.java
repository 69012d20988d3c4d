/*
 * Starts a refresh or load-more round of the map results. It first resets pageNo to 1 or advances
 * it, then starts two runnables on new threads that both read that page number.
 */
package com.brabelix.shops.user.activity.home;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class MapResultPagingListener implements PullRefreshListener {

	final MapSOSOResultActivity mapActivity;

	MapResultPagingListener(MapSOSOResultActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onRefresh() {
		mapActivity.pageNo = 1;
		new Thread(mapActivity.refreshRunnable).start();
		new Thread(mapActivity.updateRunnable).start();
	}

	@Override
	public void onLoadMore() {
		mapActivity.pageNo++;
		new Thread(mapActivity.moreRunnable).start();
		new Thread(mapActivity.dismissRunnable).start();
	}

}
