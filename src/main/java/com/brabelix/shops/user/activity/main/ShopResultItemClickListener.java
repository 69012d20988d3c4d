/*
 * Opens the detail screen for a tapped result row. The value of getDistance() picks the screen. 0
 * opens ShopDetailActivity for a result, with shop_id. 1 opens DZDPShopDetailActivity with
 * getProvince() as shop_name and getManager() as business_url. Any other value does nothing.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

class ShopResultItemClickListener implements AdapterView.OnItemClickListener
{
	final SubAreaResultActivity activity;

	ShopResultItemClickListener (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	public void onItemClick (AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Row position p reads shopList index p - 1, so row 1 is the first shop.
		Shop shop = (Shop) this.activity.shopList.get(position - 1);
		int type = shop.getDistance();
		if (type == 0)
		{
			intent.setClass(this.activity, ShopDetailActivity.class);
			intent.putExtra("shop_id", shop.getId());
			this.activity.startActivityForResult(intent, 0);
		}
		else if (type == 1)
		{
			intent.setClass(this.activity, DZDPShopDetailActivity.class);
			intent.putExtra("shop_name", shop.getProvince());
			intent.putExtra("business_url", shop.getManager());
			this.activity.startActivity(intent);
		}
	}
}
