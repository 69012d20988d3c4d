/*
 * Stand-in for the obfuscated AQuery the app calls as com.a.a_2: a(View) / a(int) pick the view,
 * a(url) and a(url, memCache, fileCache, width, fallback) load a picture (see com.imageloader).
 */
package com.a;

import android.content.Context;
import android.view.View;

public class a_2 extends com.imageloader.ImageLoader {

	public a_2(Context context) {
		super(context);
	}

	public a_2(android.app.Activity activity) {
		super(activity);
	}

	public a_2(View root) {
		super(root);
	}

	public a_2 a(View view) {
		id(view);
		return this;
	}

	public a_2 a(int viewId) {
		id(viewId);
		return this;
	}

	public a_2 a(String url) {
		image(url);
		return this;
	}

	public a_2 a(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
		image(url, memCache, fileCache, targetWidth, fallbackId);
		return this;
	}
}
