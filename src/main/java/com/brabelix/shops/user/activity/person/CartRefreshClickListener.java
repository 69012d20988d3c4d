/*
 * Click handler installed on the select-all box. When the box ends up unchecked, it clears every
 * row flag; in either case it asks the adapter to redraw, reaching the activity through the
 * check-change listener.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Arrays;

class CartRefreshClickListener implements OnClickListener {
		
	final CartCheckChangeListener listener;
	
	CartRefreshClickListener(CartCheckChangeListener listener) {
		this.listener=listener;
	}

	@Override
		public void onClick(View v) {
			
			if (!listener.activity.selectAllBox.isChecked()) {
				Arrays.fill(listener.activity.adapter.getCheckedFlags(), false);
			}
			//刷新界面
			listener.activity.adapter.notifyDataSetChanged();
		}
		
	}
