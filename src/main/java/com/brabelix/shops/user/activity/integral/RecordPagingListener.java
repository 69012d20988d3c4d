package com.brabelix.shops.user.activity.integral;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class RecordPagingListener implements PullRefreshListener {
	
	final IntegralRecordActivity activity;
	
	RecordPagingListener(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void reloadFirstPage() {
		activity.page = 1;
		new Thread(activity.loadRunnable).start();
	}

	@Override
	public void loadNextPage() {
		activity.page++;
		new Thread(activity.loadRunnable).start();
	}

}
