package com.brabelix.shops.user.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 用 WebView 显示指定地址的网页。
 */
public class WebActivity extends Activity {

	private Intent intent;

	private WebView webView;
	private ImageView backButton;
	TextView titleView;
	ProgressBar progressBar;

	// web地址
    private String url;

	// 单击监听器
	View.OnClickListener clickListener = new WebClickListener(this);

	/**
	 * 返回上一页面或者 销毁此界面。
	 */
	private void goBackOrFinish(){
		// Goes back one page while history exists, so the activity finishes only from the first
		// page.
		if (webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);

		intent = getIntent();
		url = intent.getStringExtra("url");

		webView = (WebView) findViewById(R.id.web_acticity_view);
		backButton = (ImageView) findViewById(R.id.web_activity_back_btn);
		titleView = (TextView) findViewById(R.id.web_activity_title);
		progressBar = (ProgressBar) findViewById(R.id.web_activity_progressbar);

		webView.getSettings().setAllowFileAccess(false);// 设置文件权限
		webView.getSettings().setJavaScriptEnabled(true);// 设置支持JavaScript脚本
		// A WebViewClient keeps followed links inside this view instead of handing them to an
		// external browser.
		webView.setWebViewClient(new WebViewClient());
		String urlAddress = "http://"+url;
		webView.loadUrl(HttpUtil.resolve(urlAddress));
		backButton.setOnClickListener(clickListener);

		webView.setWebChromeClient(new WebProgressClient(this));
	}

	// 按返回键时先返回网页的上一页
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {	// 是否按下返回键
			goBackOrFinish();
			// The back key is consumed in both cases, so goBackOrFinish alone decides whether the
			// activity closes.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
