/*
 * Recomputes the cart total when the select-all box toggles. A checked box sums every item's
 * quantity times its discount price, and an unchecked box shows zero. Each change also
 * re-registers a click handler on the box, which clears or redraws the row selections.
 */
package com.brabelix.shops.user.activity.person;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import java.util.Map;

import com.brabelix.shops.user.model.Commodity;

class CartCheckChangeListener implements OnCheckedChangeListener {
		
	final CartActivity activity;
	
	CartCheckChangeListener(CartActivity activity) {
		this.activity = activity;
	}

	@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			double totalPrice = 0.0;
			// Only a checked box sums the items, and it sums all of them; an unchecked box leaves
			// the total at 0.0 whatever individual rows are selected.
			if (isChecked) {
				for (int i = 0; i < activity.cartItems.size(); i++) {
					Map<String, Object> itemMap2 = activity.cartItems.get(i);
					totalPrice += (Integer)(itemMap2.get("num"))*((Commodity)itemMap2.get("commodity")).getDiscountPrice();
				}
			}
			// Rounds to cents: a total of 19.996 becomes 1999.6, rounds to 2000, and is shown as
			// 20.0.
			activity.totalPriceText.setText("总计："+Math.round(totalPrice * 100) / 100.0+"元");
			
			//为全选按钮注册监听时间
			buttonView.setOnClickListener(new CartRefreshClickListener(this));
		}
		
	}
