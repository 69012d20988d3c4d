/*
 * Mirrors the WebView's load progress, 0 to 100, into the detail activity's progress bar.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class DetailChromeClient extends WebChromeClient {

	final DZDPShopDetailActivity activity;

	public DetailChromeClient(DZDPShopDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setProgress(newProgress);
		activity.progressBar.postInvalidate();
		// At 100 the bar is hidden; nothing in this class makes it visible again.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}

}
