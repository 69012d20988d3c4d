/*
 * Routes a tap on the nearby list to one of two detail screens, chosen by the value the Shop item
 * returns from getDistance. Value 0 opens ShopDetailActivity with the shop id. Value 1 opens
 * DZDPShopDetailActivity with shop_name and business_url taken from getProvince and getManager.
 * Any other value opens nothing.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

class NearbyShopClickListener implements AdapterView.OnItemClickListener {

	final MainController mainActivity;

	// 附近商户列表点击
	NearbyShopClickListener(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();
		Shop shopItem = mainActivity.shopItems
				.get(position);
		int distance = shopItem.getDistance();

		if (distance == 0) {
			intent.setClass(mainActivity.activity,
					ShopDetailActivity.class);
			intent.putExtra("shop_id", shopItem.getId());
			// Unlike the other branch, this screen is started for a result, with request code 0.
			mainActivity.startActivityForResult(intent, 0);
		} else if (distance == 1) {
			intent.setClass(mainActivity.activity,
					DZDPShopDetailActivity.class);
			intent.putExtra("shop_name", shopItem.getProvince());
			intent.putExtra("business_url", shopItem.getManager());
			mainActivity.startActivity(intent);
		}

	}

}
