package com.brabelix.shops.user.view;

/**
 * MyScrollView 滚动回调
 */
public interface OnScrollListener {

	/** @param scrollY 当前纵向滚动距离 */
	void onScrollChanged(int scrollY);
}
