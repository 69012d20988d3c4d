/*
 * Opens the detail screen for a tapped row of the map results, choosing the screen by the shop's
 * distance field.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

class MapResultItemClickListener implements AdapterView.OnItemClickListener {

	final MapSOSOResultActivity mapActivity;

	MapResultItemClickListener(MapSOSOResultActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position is shifted down by one, so row 1 opens items[0].
		Shop shop = (Shop)mapActivity.items.get(position - 1);
		// 0: 68   1: dazhongdianping
		int distance = shop.getDistance();
		// Distance 0 opens the own-shop detail by id and waits for a result. Distance 1 opens the
		// external detail with the name from getProvince and the link from getManager. Other
		// values open nothing.
		if (distance == 0) {
			intent.setClass(mapActivity, ShopDetailActivity.class);
			intent.putExtra("shop_id", shop.getId());
			mapActivity.startActivityForResult(intent, 0);
		} else if (distance == 1) {
			intent.setClass(mapActivity, DZDPShopDetailActivity.class);
			intent.putExtra("shop_name", shop.getProvince());
			intent.putExtra("business_url", shop.getManager());
			mapActivity.startActivity(intent);
		}
	}

}
