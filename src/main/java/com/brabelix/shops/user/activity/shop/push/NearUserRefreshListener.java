/*
 * Pull-list callbacks that set activity.pageNo and start the activity's refresh or load-more task
 * on a new thread.
 */
package com.brabelix.shops.user.activity.shop.push;

class NearUserRefreshListener implements com.brabelix.shops.user.util.view.PullRefreshListener {
	final PushNearUserListActivity activity;
	
	NearUserRefreshListener(PushNearUserListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		//循环刷新时,首先置页号为1
		activity.pageNo = 1;
		new Thread(activity.refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the thread starts so the task reads the new page number; a failing
		// NextPageLoader decrements it again.
		activity.pageNo++;
		new Thread(activity.loadMoreTask).start();
	}
	
}
