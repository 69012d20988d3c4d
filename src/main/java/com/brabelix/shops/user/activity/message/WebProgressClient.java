/*
 * Feeds WebView load progress and page titles into WebActivity's progress bar and title view.
 */
package com.brabelix.shops.user.activity.message;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebProgressClient extends WebChromeClient {
	
	final WebActivity activity;

	public WebProgressClient(WebActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setProgress(newProgress);
		activity.progressBar.postInvalidate();
		// The bar is hidden once loading reaches 100, and this client never shows it again.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		Log.d("ANDROID_LAB", "TITLE=" + title);
		activity.titleView.setText(title);
	}
}
