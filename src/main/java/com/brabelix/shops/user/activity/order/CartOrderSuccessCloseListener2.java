/*
 * Closes CartOrderSuccessActivity when clicked, without setting a result, so any caller waiting
 * for one receives RESULT_CANCELED.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.view.View.OnClickListener;

class CartOrderSuccessCloseListener2 implements OnClickListener {

    final CartOrderSuccessActivity activity;

    CartOrderSuccessCloseListener2(CartOrderSuccessActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	activity.finish();
    }

}
