/*
 * Sends the empty message 17 to the controller's carouselHandler each time it runs.
 */
package com.brabelix.shops.user.activity.main;

/**
 * 向主页 Handler 发送消息的任务。
 */
class MainNotifyTask implements Runnable {

	final MainController activity;

	MainNotifyTask(MainController activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.carouselHandler.sendEmptyMessage(17);
	}

}
