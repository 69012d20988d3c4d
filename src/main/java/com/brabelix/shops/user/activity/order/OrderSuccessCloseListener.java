/*
 * Closes OrderSuccessActivity when its view is clicked; it behaves the same as
 * OrderSuccessBackListener and sets no result.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.view.View.OnClickListener;

class OrderSuccessCloseListener implements OnClickListener {

    final OrderSuccessActivity activity;

    OrderSuccessCloseListener(OrderSuccessActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}
