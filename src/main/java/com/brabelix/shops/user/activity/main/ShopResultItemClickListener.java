package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

/**
 * Opens the detail screen for a tapped result row.
 */
class ShopResultItemClickListener implements AdapterView.OnItemClickListener
{
	final SubAreaResultActivity activity;

	ShopResultItemClickListener (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	public void onItemClick (AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		Intent localIntent = new Intent();
		// List positions run one ahead of shopList indices.
		Shop localShop = (Shop) this.activity.shopList.get(paramInt - 1);
		int i = localShop.getDistance();
		// getDistance picks the screen: 0 opens ShopDetailActivity, 1 opens
		// DZDPShopDetailActivity, and any other value does nothing.
		if (i == 0)
		{
			localIntent.setClass(this.activity, ShopDetailActivity.class);
			localIntent.putExtra("shop_id", localShop.getId());
			this.activity.startActivityForResult(localIntent, 0);
		}
		else if (i == 1)
		{
			localIntent.setClass(this.activity, DZDPShopDetailActivity.class);
			// getProvince and getManager supply the name and url extras for this screen.
			localIntent.putExtra("shop_name", localShop.getProvince());
			localIntent.putExtra("business_url", localShop.getManager());
			this.activity.startActivity(localIntent);
		}
	}
}
