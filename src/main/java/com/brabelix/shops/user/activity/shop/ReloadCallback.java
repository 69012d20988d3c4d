/*
 * Handles pull-to-refresh on the my-shop category screen and defines the message codes its loader
 * posts to the activity's handler.
 */
package com.brabelix.shops.user.activity.shop;

import com.brabelix.shops.user.util.view.PullRefreshListener;
import com.brabelix.shops.user.view.LoadingDialog;

class ReloadCallback implements PullRefreshListener {

	static final int DATA_NULL = 0x100;
	static final int LOAD_FAIL = 0x102;
	static final int LIST_RELOAD = 0x200;
	static final int NETWORK_ERROR = 0x500;
	
	final MyShopCategoryActivity activity;
	
	ReloadCallback(MyShopCategoryActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefresh() {
		
		// Shows a loading dialog and empties items on the calling thread, then starts a new thread
		// on activity.loadTask for each refresh; onLoadMore does nothing.
		activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
		activity.loadingDialog.show();

		activity.items.clear();
		Thread thread = new Thread(activity.loadTask);
		thread.start();
	}

	@Override
	public void onLoadMore() {
		
	}

}
