/*
 * Maps pull gestures to loads. Refresh restarts from page 1, and load-more asks for the next page;
 * both run the shared loader on a new thread with the current filters.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class IntegralRecordPullListener implements PullRefreshListener{
	
	final IntegralRecordActivity activity;
	
	IntegralRecordPullListener(IntegralRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	//刷新
	public void onRefresh() {
		activity.pageNo = 1;
		new Thread(activity.loadRunnable).start();
	}

	@Override
	//加载更多
	public void onLoadMore() {
		
		// pageNo is raised before the load starts; if that page fails, the handler lowers it
		// again.
		activity.pageNo++;
		new Thread(activity.loadRunnable).start();
	}

}
