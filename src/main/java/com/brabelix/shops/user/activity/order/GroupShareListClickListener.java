/*
 * Handles clicks on the share list screen; only the back button is handled, closing the screen
 * with RESULT_CANCELED and the activity's own intent as result data.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.view.View;

import com.brabelix.shops.user.R;

class GroupShareListClickListener implements View.OnClickListener {
    final GroupShareListActivity activity;

    GroupShareListClickListener(GroupShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_share_list_back_btn :
                activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
                activity.finish();
                break;
        }
    }
}
