/*
 * Appends three fixed top-banner image addresses to the controller's cachedItems, then sends
 * message 274 to carouselHandler so the handler can use the filled list.
 */
package com.brabelix.shops.user.activity.main;

/**
 * 加载主页顶部图片地址的任务。
 */
class MainBannerTask implements Runnable {

	final MainController activity;

	MainBannerTask(MainController activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cachedItems.add("http://203.0.113.1/mall/images/app_top/home_top_bb.png");
		activity.cachedItems.add("http://203.0.113.1/mall/images/app_top/home_top_group.png");
		activity.cachedItems.add("http://203.0.113.1/mall/images/app_top/home_top_sales.png");
		activity.carouselHandler.sendEmptyMessage(274);
	}

}
