/*
 * Lowers the activity's countdown once a second on a background thread. It posts 2055 after each
 * tick so the handler redraws the number, and 2056 once the count reaches zero.
 */
package com.brabelix.shops.user.activity.user;

class RegisterPhoneCountdownTask implements Runnable {
	final RegisterPhoneActivity activity;

	RegisterPhoneCountdownTask(RegisterPhoneActivity registerPhoneActivity) {
		this.activity = registerPhoneActivity;
	}

	@Override
	public void run() {
		// ticks once per second until the countdown reaches zero
		while (activity.countdown > 0) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			activity.countdown -= 1;
			activity.handler
					.sendEmptyMessage(2055);
		}
		// Only an exact zero sends 2056, the message that re-enables the button.
		if (activity.countdown == 0) {
			activity.handler
					.sendEmptyMessage(2056);
		}
	}
}
