/*
 * Handles clicks for IntegralManageActivity: the back button closes it, and each of the three rows
 * opens its own screen (user transfer, shop transfer, record list) with a plain explicit Intent.
 */
package com.brabelix.shops.user.activity.integral;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;

class IntegralManageClickListener implements View.OnClickListener {

    final IntegralManageActivity activity;

    IntegralManageClickListener(IntegralManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A fresh, empty Intent is made on every click, but only the three navigation cases use
        // it.
        Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.integral_manage_activity_back_btn:{
                // Result code 0 is Activity.RESULT_CANCELED, and the intent the activity was
                // started with is handed back unchanged.
                activity.setResult(0, activity.getIntent());
                activity.finish();
                break;
            }
            case R.id.integral_manage_activity_to_user:{
                intent.setClass(activity, TransferToUserActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.integral_manage_activity_to_shop:{
                intent.setClass(activity, TransferToShopActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.integral_manage_activity_record:{
                intent.setClass(activity, IntegralRecordActivity.class);
                activity.startActivity(intent);
                break;
            }

            // Clicks from views not listed above are ignored.
            default:{
                break;
            }
        }

    }
}
