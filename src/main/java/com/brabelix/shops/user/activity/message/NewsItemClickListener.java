/*
 * Opens the screen that matches a tapped news-list row, chosen by the row Bundle's type string,
 * with its content string as the payload. Activity and news rows pass content as a url to
 * WebActivity, and promo, shop and envelope rows parse content as an int id for their detail
 * screens. Shops rows and unknown types do nothing.
 */
package com.brabelix.shops.user.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.activity.shop.envelope.EnvelopeDetailActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyNewsActivity activity;
	
	NewsItemClickListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position runs one ahead of the item index: position 1 reads newsItems.get(0).
		Bundle itemSelected = (Bundle) activity.newsItems.get(position-1);
		String type = itemSelected.getString("type");
		if (type.equals("activity") || type.equals("news")) {
			Intent it = new Intent();
			it.setClass(activity,WebActivity.class);
			it.putExtra("url",itemSelected.getString("content"));
			activity.startActivity(it);
		} else if (type.equals("shops")) {
			
		} else if (type.equals("promo")) {
			Intent it = new Intent();
			it.setClass(activity, CommodityDetailActivity.class);
			// Content that is not a decimal integer makes Integer.parseInt throw
			// NumberFormatException.
			it.putExtra("commodity_id",
					Integer.parseInt(itemSelected.getString("content")));
			activity.startActivity(it);
		} else if (type.equals("shop")) {
			Intent it = new Intent();
			it.setClass(activity, ShopDetailActivity.class);
			it.putExtra("shop_id", Integer.parseInt(itemSelected.getString("content")));
			activity.startActivity(it);
		} else if (type.equals("envelope")) {
			Intent it = new Intent();
			it.setClass(activity, EnvelopeDetailActivity.class);
			it.putExtra("envelope_id",
					Integer.parseInt(itemSelected.getString("content")));
			activity.startActivity(it);
		}
	

	}

}
