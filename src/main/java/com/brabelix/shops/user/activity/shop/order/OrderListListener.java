/*
 * Bridges the list's pull gestures to the background tasks: pulling down resets pageNo to 1 and
 * refreshes, and pulling up advances pageNo and then loads that page.
 */
package com.brabelix.shops.user.activity.shop.order;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class OrderListListener implements PullRefreshListener {
	final MyOrderActivity activity; //MyOrderActivity对象

	OrderListListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		//下拉到顶部刷新
		activity.pageNo = 1;//第一页
		new Thread(activity.refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the thread starts so LoadMoreOrdersTask reads the new page number;
		// that task undoes this on failure.
		activity.pageNo += 1;
		//加载更多
		new Thread(activity.loadMoreTask).start();
	}
}
