/*
 * Turns pull gestures on the category list into background loads. A refresh resets pageNo to 1 and
 * a load-more advances it, then each starts two runnables on new threads.
 */
package com.brabelix.shops.user.activity.home;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class HomeCategoryPagingListener implements PullRefreshListener {
	
	final HomeCategoryActivity categoryActivity;
	
	HomeCategoryPagingListener(HomeCategoryActivity categoryActivity) {
		this.categoryActivity = categoryActivity;
	}

	@Override
	public void onRefresh() {
		// pageNo is set before the threads start, so both read the same page.
		categoryActivity.pageNo = 1;
		new Thread(categoryActivity.itemClickListener).start();
		new Thread(categoryActivity.retryRunnable).start();
	}

	@Override
	public void onLoadMore() {
		categoryActivity.pageNo++;
		new Thread(categoryActivity.loadRunnable).start();
		new Thread(categoryActivity.updateRunnable).start();
	}
	
}
