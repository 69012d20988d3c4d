/*
 * Opens the promotion product detail screen for a tapped list row, passing the matching Commodity
 * from the list activity's products as the "product" extra.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.model.Commodity;

/**
 * 查看商品信息事件
 * 
 *
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
	
	final PromoProductListActivity activity;
	
	ProductItemClickListener(PromoProductListActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, PromoProductDetailActivity.class);
		
		// The position is reduced by one, so row 1 maps to products index 0; a tap at position 0
		// would give index -1.
		Commodity product = (Commodity) activity.products.get(position - 1);
		intent.putExtra("product", product);
		activity.startActivity(intent);
	}
}
