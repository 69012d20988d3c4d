/*
 * Minus button for the quantity editor: it lowers the shared quantity by one and shows it,
 * stopping at 1.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

class CartCommodityNumDecreaseListener implements OnClickListener{
		
	final CartCommodityNumActivity activity;
	
	CartCommodityNumDecreaseListener(CartCommodityNumActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Keeps a floor of 1: at num 1 a click does nothing, and at num 2 it becomes 1.
		if (activity.num>1) {
			--activity.num;
			activity.numEditText.setText(activity.num+"");
		}	
	}
}
