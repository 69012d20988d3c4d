/*
 * Keeps link navigation inside the detail WebView and shows a LoadingDialog from page start to
 * page finish.
 */
package com.brabelix.shops.user.activity.shop;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabelix.shops.user.view.LoadingDialog;

public class DetailWebViewClient extends WebViewClient{

	final DZDPShopDetailActivity activity;
	
	
	
	public DetailWebViewClient(DZDPShopDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the url here and returning true keeps the link in this view instead of letting
		// the system handle it.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Dismisses the dialog that onPageStarted created. It has no null check, so it relies on
		// onPageStarted having run first.
		activity.loadingDialog.dismiss();
		view.getContentHeight();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Any dialog left from an earlier start is dismissed before a new one replaces it, so
		// redirects do not stack dialogs.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.loadingDialog=new LoadingDialog().createDialog(activity, "");
		activity.loadingDialog.show();
	}
	
	

}
