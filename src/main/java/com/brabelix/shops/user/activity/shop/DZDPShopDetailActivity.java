/*
 * Shows a business page inside a WebView. onCreate reads the shop name and page URL from the
 * launching intent, sets a shortened name as the title, configures the WebView and loads the
 * resolved URL. The hardware back key steps back through the WebView's history before it closes
 * the activity.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.util.TextUtil;

public class DZDPShopDetailActivity extends Activity {
	
	private ImageView backButton;
	private TextView titleView;
	private WebView webView;
	ProgressBar progressBar;
	Dialog loadingDialog;
	
	/**
	 * Goes one page back in the WebView history when there is one, and otherwise ends the
	 * activity, so the first loaded page is the last one the user leaves.
	 */
	private void goBackOrExit() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dzdp_shop_detail_activity);
		
		Intent intent = getIntent();
		
		backButton = (ImageView) findViewById(R.id.back_dzdp_shop_detail_btn);
		titleView = (TextView) findViewById(R.id.dzdp_shop_detail_shop_name);
		progressBar = (ProgressBar) findViewById(R.id.dzdp_shop_detail_progressbar);
		webView = (WebView) findViewById(R.id.dzdp_shop_detail_webView);
		
		// TextUtil.shorten limits the title with a bound of 8; the exact trimming rule is in that
		// helper.
		titleView.setText(TextUtil.shorten(intent.getStringExtra("shop_name"), 8));
		
		// File access settings are turned off before any page loads, so they also apply to the
		// first page. JavaScript stays enabled for the remote page.
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.setWebChromeClient(new DetailChromeClient(this));
		webView.loadUrl(HttpUtil.resolve(intent.getStringExtra("business_url")));
		backButton.setOnClickListener(new DetailCloseListener(this));
	}

	/**
	 * Returns true for the back key, which stops the default finish and lets goBackOrExit decide.
	 * Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOrExit();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
