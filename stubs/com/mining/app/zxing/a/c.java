/*
 * Stand-in for the QR scanner's camera manager (obfuscated name c): the camera is a device, which
 * is not here, so opening it on the preview surface gives no frames and closing it releases
 * nothing.
 */
package com.mining.app.zxing.a;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class c {

	private static c instance;

	private c(Context context) {
	}

	/** Makes the manager once. */
	public static void a(Context context) {
		if (instance == null) {
			instance = new c(context);
		}
	}

	public static c a() {
		return instance;
	}

	/** Opens the camera on the preview surface. */
	public void a(SurfaceHolder surfaceHolder) throws IOException {
	}

	/** Closes the camera. */
	public void b() {
	}
}
