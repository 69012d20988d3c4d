/*
 * On each click, counts how many rows of the shared CommodityAdapter are checked. It sets the
 * select-all box to checked exactly when every row is checked.
 */
package com.brabelix.shops.user.adapter;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
	private final ItemCheckListener parent;

	SelectAllClickListener(ItemCheckListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		{
			int count = 0;
			for (int i = 0; i < parent.owner.items.size(); i++) {
				if (parent.owner.checkedFlags[i]) {
					count++;
				}
			}

			// An empty list counts as all checked, because a count of 0 equals a size of 0.
			if (count == parent.owner.items.size()) {
				if (!parent.owner.selectAllBox.isChecked()) {
					parent.owner.selectAllBox.setChecked(true);
				}
			} else {
				if (parent.owner.selectAllBox.isChecked()) {
					parent.owner.selectAllBox.setChecked(false);
				}
			}

		}
	}
}
