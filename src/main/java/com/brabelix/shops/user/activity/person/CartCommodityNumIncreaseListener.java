/*
 * Plus button for the quantity editor: it raises the shared quantity by one and writes it into the
 * text field.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

class CartCommodityNumIncreaseListener implements OnClickListener{
	final CartCommodityNumActivity activity;
	
	CartCommodityNumIncreaseListener(CartCommodityNumActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The check runs before incrementing, so num 1000 still passes and becomes 1001 when
		// shown.
		if (activity.num<=1000) {
			++activity.num;
			activity.numEditText.setText(activity.num+"");
		}
	}
}
