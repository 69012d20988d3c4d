/*
 * Counts the activity's countdown down once per second on a worker thread, posting 2065 after each
 * tick and 2066 on reaching zero.
 */
package com.brabelix.shops.user.activity.order;

import android.util.Log;

class GroupCountdownTask implements Runnable {
    final GroupProcessOrderActivity activity;

    GroupCountdownTask(GroupProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	while (activity.countdown > 0) {
	    try {
		// An interrupt is only logged and the tick still counts: starting from 60, this posts 2065
		// sixty times, then 2066.
		Thread.sleep(1000);
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }
	    activity.countdown--;
	    Log.i("=====time=====", activity.countdown + "");
	    activity.handler.sendEmptyMessage(2065);
	}
	if (activity.countdown == 0) {
	    activity.handler.sendEmptyMessage(2066);
	}
    }
}
