package com.brabelix.shops.user.activity.user;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class NearUserRefreshListener implements PullRefreshListener {
	final NearUserListActivity activity;

	NearUserRefreshListener(NearUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.page = 1;

		new Thread(activity.refreshTask).start();
	}

	@Override
	public void loadMore() {
		activity.page += 1;

		new Thread(activity.loadMoreTask).start();
	}
}
