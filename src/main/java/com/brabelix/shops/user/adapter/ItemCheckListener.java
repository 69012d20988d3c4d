/*
 * Whenever a row's checkbox changes, updates the CommodityAdapter's per-row checked flags and
 * recomputes the total price from all checked rows. It then attaches a click listener that keeps
 * the select-all box in sync.
 */
package com.brabelix.shops.user.adapter;

import android.widget.CompoundButton;

import com.brabelix.shops.user.model.Commodity;

import java.util.Map;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CommodityAdapter owner;
	private final int position; 
	
	ItemCheckListener(CommodityAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	};
	
	
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	  
		// 记录CheckBox的勾选状态,并重新计算总价
		owner.checkedFlags[position] = isChecked;
		double tp = 0.0;
		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.checkedFlags[i]) {
				Map rl = (Map) owner.items.get(i);
				int num = (Integer)rl.get("num");
				tp += num * ((Commodity)rl.get("commodity")).getDiscountPrice();
			}
		}
		
		// Rounds to two decimals: 10.456 becomes Math.round(1045.6) = 1046, which divided by 100.0
		// gives 10.46.
		owner.totalView.setText("总计："+Math.round(tp * 100) / 100.0 + "元");
		
		buttonView.setOnClickListener(new SelectAllClickListener(this));
	}
	
}
