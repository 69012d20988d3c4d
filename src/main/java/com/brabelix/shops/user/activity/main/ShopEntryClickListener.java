/*
 * Handles taps on the banner gallery by folding the tapped position onto the cachedItems count.
 * Index 0 opens ShopDetailActivity for a fixed shop id, 1 opens HomeGruopListActivity and 2 opens
 * DailyPreferentialActivity.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.home.HomeGruopListActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.envelope.DailyPreferentialActivity;

/**
 * 广告栏事件监听
 * 
 */
class ShopEntryClickListener implements AdapterView.OnItemClickListener {

	final MainController mainActivity;

	ShopEntryClickListener(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// cachedItems must not be empty, since a zero size makes the modulo throw
		// ArithmeticException; with 3 items, position 5 folds to 2.
		switch (position % mainActivity.cachedItems.size()) {
		case 0:
			// 广告栏第一个
			intent.setClass(mainActivity.activity, ShopDetailActivity.class);
			intent.putExtra("shop_id", 932);
			break;
		case 1:
			// 广告栏第二个
			intent.setClass(mainActivity.activity, HomeGruopListActivity.class);
			break;
		case 2:
			// 广告栏第三个
			intent.setClass(mainActivity.activity,
					DailyPreferentialActivity.class);
			break;
		// An index past 2 leaves the intent with no target class, yet it is still started below.
		default:
			break;
		}

		mainActivity.startActivity(intent);
	}
}
