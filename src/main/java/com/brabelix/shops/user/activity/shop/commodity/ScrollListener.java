/*
 * On each global layout pass, passes the scroll view's current vertical offset to
 * activity.onScrollChanged and also prints it to standard output.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.ViewTreeObserver;

/**
 * 布局变化时按当前滚动位置更新界面
 *
 */
class ScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;
	
	ScrollListener(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScrollChanged(activity.scrollView.getScrollY());
		System.out.println(activity.scrollView.getScrollY());
	}

}
