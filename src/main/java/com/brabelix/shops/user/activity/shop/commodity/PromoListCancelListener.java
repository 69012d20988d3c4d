/*
 * Dialog button listener for PromoCommodityListActivity whose onClick body is empty, so a press
 * changes no activity state.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.DialogInterface;

class PromoListCancelListener implements
		DialogInterface.OnClickListener {
	final PromoCommodityListActivity activity;
	PromoListCancelListener(PromoCommodityListActivity activity){
		this.activity = activity;
	}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}

}
