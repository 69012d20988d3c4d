/*
 * Dialog button listener for the promo commodities activity whose onClick body is empty, so a
 * press changes no activity state.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.DialogInterface;

class PromoCommoditysCancelListener implements
		DialogInterface.OnClickListener {
	final PromoCommoditysActivity activity;
	PromoCommoditysCancelListener(PromoCommoditysActivity activity){
		this.activity = activity;
	}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}

}
