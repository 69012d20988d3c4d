/*
 * Handles clicks on the group order success screen: both back buttons return RESULT_CANCELED and
 * close it, and the award-order button opens GroupOrderActivity.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.person.GroupOrderActivity;

class GroupOrderSuccessClickListener implements OnClickListener {

    final GroupOrderSuccessActivity activity;

    GroupOrderSuccessClickListener(GroupOrderSuccessActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	case R.id.group_order_success_back_btn:
	    activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
	    activity.finish();
	    break;
	case R.id.group_order_success_to_award_order:
	    // This path finishes the success screen after starting the order list without setting a
	    // result, so the caller receives the platform default of RESULT_CANCELED.
	    Intent intent = new Intent();
	    intent.setClass(activity, GroupOrderActivity.class);
	    activity.startActivity(intent);
	    activity.finish();
	    break;
	case R.id.group_order_success_back_btn2:
	    activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
	    activity.finish();
	    break;
	}
    }

}
