/*
 * Closes the comment list screen on click, handing back RESULT_CANCELED with the activity's own
 * intent as the result data.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class CloseActivityClickListener implements OnClickListener{
	
	final CommodityCommentListActivity activity;
	
	CloseActivityClickListener(CommodityCommentListActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		// The result has to be set before finish() for the caller to receive it.
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
		
	}

}
