/*
 * Drives paging for the members list: each pull shows a loading dialog and starts loadTask on a
 * new thread, which MyShopMembersHandler answers.
 */
package com.brabelix.shops.user.activity.shop;

import com.brabelix.shops.user.util.view.PullRefreshListener;
import com.brabelix.shops.user.view.LoadingDialog;

class MyShopMembersRefreshListener implements PullRefreshListener {
	
	MyShopMembersActivity activity;
	
	MyShopMembersRefreshListener(MyShopMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
		activity.loadingDialog.show();
		// Refresh restarts at page 1 and empties pendingItems, notifying the adapter so the old
		// rows vanish before the reload.
		activity.pageNumber = 1;
		activity.pendingItems.clear();
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
		new Thread(activity.loadTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
		activity.loadingDialog.show();
		// Load-more advances the page before the task reads it; the handler steps it back if the
		// request fails.
		activity.pageNumber++;
		new Thread(activity.loadTask).start();
	}

}
