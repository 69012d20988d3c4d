/*
 * Stand-in for the QR scanner's inactivity timer (obfuscated name g): closes the scanner after five
 * minutes without a scan; a() marks activity, b() shuts the timer down.
 */
package com.mining.app.zxing.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class g {

	private static final long DELAY = 5 * 60 * 1000L;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finish;

	public g(final Activity activity) {
		finish = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		a();
	}

	public void a() {
		handler.removeCallbacks(finish);
		handler.postDelayed(finish, DELAY);
	}

	public void b() {
		handler.removeCallbacks(finish);
	}
}
