/*
 * Runs the send-code cooldown on a worker thread. It lowers the activity's countdown once a second
 * and posts a redraw message after each tick. When the value ends at exactly 0, a final message
 * lets the handler re-enable the code button.
 */
package com.brabelix.shops.user.activity.user;

/**
 * @Description: 获取验证码倒计时
 * 
 */
class FindPasswordCountdownTask implements Runnable {
	private final FindPasswordActivity activity;

	FindPasswordCountdownTask(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.countdown > 0) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.countdown--;
			activity.handler.sendEmptyMessage(0x00000827);
		}
		if (activity.countdown == 0) {
			activity.handler.sendEmptyMessage(0x00000828);
		}
	}
}
