/*
 * Stand-in for the QR scanner's capture handler (obfuscated name a_2): it would decode the camera's
 * preview frames and call back handleDecode; the camera stand-in gives no frames, so it only waits
 * on the main thread until a() quits it.
 */
package com.mining.app.zxing.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Vector;

public class a_2 extends Handler {

	public a_2(Activity activity, Vector decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
	}

	/** Quits: drops every pending message. */
	public void a() {
		removeCallbacksAndMessages(null);
	}
}
