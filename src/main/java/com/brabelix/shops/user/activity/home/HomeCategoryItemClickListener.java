/*
 * Opens the detail screen for a tapped shop in the category list and chooses the screen by the
 * shop's distance field.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

class HomeCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final HomeCategoryActivity categoryActivity;

	HomeCategoryItemClickListener(HomeCategoryActivity categoryActivity) {
		this.categoryActivity = categoryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position is shifted down by one, so row 1 opens item 0 of firstPageItems.
		Shop shop = (Shop) categoryActivity.firstPageItems.get(position - 1);
		// 0: 68   1: dazhongdianping
		int distance = shop.getDistance();
		// Distance 0 opens the own-shop detail by id and waits for a result. Distance 1 opens the
		// external detail with the name from getProvince and the page link from getManager. Any
		// other value opens nothing.
		if (distance == 0) {
			intent.setClass(categoryActivity, ShopDetailActivity.class);
			intent.putExtra("shop_id", shop.getId());
			categoryActivity.startActivityForResult(intent, 0);
		} else if (distance == 1) {
			intent.setClass(categoryActivity, DZDPShopDetailActivity.class);
			intent.putExtra("shop_name", shop.getProvince());
			intent.putExtra("business_url", shop.getManager());
			categoryActivity.startActivity(intent);
		}
	}

}
