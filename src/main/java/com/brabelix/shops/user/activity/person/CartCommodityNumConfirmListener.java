/*
 * Confirm handler for the quantity editor: it writes the edited item's list position and chosen
 * quantity into the incoming intent and returns it with result code 3.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CartCommodityNumConfirmListener implements OnClickListener {
	
	final CartCommodityNumActivity activity;
	
	CartCommodityNumConfirmListener(CartCommodityNumActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//将修改数量的商品的位置信息,数量信息传递给CartActivity
		Intent intent = activity.getIntent();
		intent.putExtra("position", activity.position);
		intent.putExtra("num", activity.num);
		// Result code 3 differs from the 0 that the cancel and back handlers return.
		activity.setResult(3,intent);
		activity.finish();
	}
}
