/*
 * Finishes OrderSuccessActivity on click without setting a result, so any caller waiting for one
 * receives RESULT_CANCELED.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.view.View.OnClickListener;

class OrderSuccessBackListener implements OnClickListener {

    final OrderSuccessActivity activity;

    OrderSuccessBackListener(OrderSuccessActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	activity.finish();
    }

}
