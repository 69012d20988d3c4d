package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.message.WebActivity;

/**
 * Maps each shop button id to a web address and opens it in WebActivity; the back button just
 * finishes, and any other id does nothing.
 */
class ShoppingLinkClickListener implements View.OnClickListener {

	final ShoppingLinkActivity activity;
	
	ShoppingLinkClickListener(ShoppingLinkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.shopping_link_back:
			activity.finish();
			break;
		case R.id.shop_taobao:
			// launchIntent is replaced on every click, so the activity's field only ever holds the
			// most recent launch.
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			// Addresses are passed without a scheme; WebActivity receives the bare host under the
			// "url" extra.
			activity.launchIntent.putExtra("url", "www.taobao.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_jd:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.jd.com");
			activity.startActivity(activity.launchIntent);
			break;
		// The id name and the address differ here; the address in the extra is the one that opens.
		case R.id.shop_18:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.m18.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_womai:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.womai.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_paipai:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.paipai.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_amazon:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.amazon.cn");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_dangdang:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.dangdang.cn");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_vancl:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.vancl.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_tianmao:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.tmall.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_meituan:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.meituan.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_lashou:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.lashou.com");
			activity.startActivity(activity.launchIntent);
			break;
		// The id name and the address differ here; the address in the extra is the one that opens.
		case R.id.shop_babasa:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.moonbasa.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_mbaobao:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.mbaobao.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_letao:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.letao.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_vip:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.vip.com");
			activity.startActivity(activity.launchIntent);
			break;
		case R.id.shop_lefeng:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "m.lefeng.com");
			activity.startActivity(activity.launchIntent);
			break;
		// The id name and the address differ here; the address in the extra is the one that opens.
		case R.id.shop_yihaodian:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.eachnet.com");
			activity.startActivity(activity.launchIntent);
			break;
		// The id name and the address differ here; the address in the extra is the one that opens.
		case R.id.shop_guomei:
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, WebActivity.class);
			activity.launchIntent.putExtra("url", "www.happigo.com");
			activity.startActivity(activity.launchIntent);
			break;
		}
	}

}
