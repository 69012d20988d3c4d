/*
 * Global layout listener that repositions the bottom bar after each layout pass, using the scroll
 * view's current vertical offset.
 */
package com.brabelix.shops.user.activity.order;

import android.view.ViewTreeObserver;

class OrderDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final OrderDetailActivity activity;

	OrderDetailLayoutListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// 布局后按当前滚动位置重新放置底部栏
		activity.onScrollChanged(activity.scrollView.getScrollY());
	}
}
