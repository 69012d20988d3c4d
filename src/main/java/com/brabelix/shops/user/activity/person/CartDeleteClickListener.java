/*
 * Delete button for the cart. It counts how many rows are selected in the adapter's flag array,
 * then either warns that nothing is chosen or opens the confirmation dialog.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class CartDeleteClickListener implements OnClickListener{
	final CartActivity activity;

	CartDeleteClickListener(CartActivity cartActivity) {
		activity = cartActivity;
	}

	@Override
	public void onClick(View v) {
		boolean[] checkedState = activity.adapter.getCheckedFlags();
		
		int num = 0;
		// Counts only the first cartItems.size() flags, so the flag array must be at least as long
		// as the item list.
		for (int i = 0; i < activity.cartItems.size(); i++) {
			if (checkedState[i]) {
				num++;
			}
		}
		if (num==0) {
			Toast.makeText(activity, "请至少选中一项", Toast.LENGTH_SHORT).show();
		}else{
			activity.showConfirmDialog("删除", "您确定要删除选中的商品吗？");				
		}
	}
}
