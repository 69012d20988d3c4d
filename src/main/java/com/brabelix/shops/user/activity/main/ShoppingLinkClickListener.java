/*
 * Handles the buttons of ShoppingLinkActivity. The back button finishes the activity. Each link
 * button builds an intent for WebActivity with a host name under the url extra and starts it. The
 * intent is kept in activity.launchIntent and replaced on each tap, so that field holds the intent
 * of the latest link tapped. Clicks on ids not listed here do nothing.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.message.WebActivity;

class ShoppingLinkClickListener implements View.OnClickListener {

	final ShoppingLinkActivity activity;
	
	ShoppingLinkClickListener(ShoppingLinkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// Back only finishes; unlike the back listeners of the search and sub-area screens, it
		// sets no result.
		case R.id.link_back_btn:
			activity.finish();
			break;
		case R.id.link_taobao:
			// A fresh Intent is made on every tap, so extras from an earlier link never carry over
			// to the next one.
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			// The url value is a bare host name with no scheme, and it is passed to WebActivity
			// exactly as written.
			activity.launchIntent.putExtra("url", "www.taobao.com");
			activity.startActivity(activity.launchIntent);
			break;
		// Every case from here on repeats the same four steps and differs only in the view id and
		// the host string. Adding a link takes a new layout id and a new case with its host.
		case R.id.link_jd:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.jd.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_maiwang:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.m18.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_woimaiwang:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.womai.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_paipai:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.paipai.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_zhuoyue:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.amazon.cn");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_dangdang:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.dangdang.cn");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_fanke:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.vancl.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_tianmao:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.tmall.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_meituan:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.meituan.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_lashou:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.lashou.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_mengbasha:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.moonbasa.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_maibaobao:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.mbaobao.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_letao:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.letao.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_weipinhui:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.vip.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_lefengwang:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.lefeng.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_yiqu:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.eachnet.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.link_kuailegou:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.happigo.com");
			activity.startActivity(activity.launchIntent);
			break;
		}
	}

}
