/*
 * Background task that loads the user's default receiving address and sends 2166 only when one
 * comes back.
 */
package com.brabelix.shops.user.activity.order;

import com.brabelix.shops.user.model.ReceiveAddress;

/**
 * 加载用户默认收货地址
 */
class OrderCreateSubmitTask implements Runnable {

	final OrderCreateActivity activity;

	OrderCreateSubmitTask(OrderCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		ReceiveAddress address = CartDefaultAddressTask.load(activity.userId, activity.userToken, activity.handler);
		if (address != null) {
			// The address is stored before the message is sent because the handler reads
			// activity.address when it gets 2166.
			activity.address = address;
			activity.handler.sendEmptyMessage(2166);
		}
	}
}
