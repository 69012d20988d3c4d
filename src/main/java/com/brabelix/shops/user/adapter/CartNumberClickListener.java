/*
 * Opens CartCommodityNumActivity for one cart row, passing its position and current quantity, and
 * expects a result back in CartActivity under request code 1.
 */
package com.brabelix.shops.user.adapter;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.activity.person.CartActivity;
import com.brabelix.shops.user.activity.person.CartCommodityNumActivity;

import java.util.Map;

class CartNumberClickListener implements View.OnClickListener {

	final CommodityAdapter adapter;
	private final int position;
	
	CartNumberClickListener(CommodityAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, CartCommodityNumActivity.class);
		intent.putExtra("position", position);
		// The row's element must be a Map whose "num" entry is an Integer; a missing entry makes
		// the unboxing throw NullPointerException.
		intent.putExtra("num", ((Integer) ((Map) adapter.items.get(position)).get("num")).intValue());
		((CartActivity) adapter.context).startActivityForResult(intent, 1);
	}
}
