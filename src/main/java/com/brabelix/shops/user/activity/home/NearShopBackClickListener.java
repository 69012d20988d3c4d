/*
 * Back-button handler for the nearby-shop screen: it sets RESULT_CANCELED, passing back the
 * activity's launching intent, then finishes the activity.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.view.View;

class NearShopBackClickListener implements View.OnClickListener {

    final HomeNearShopActivity activity;
    
    NearShopBackClickListener(HomeNearShopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
        activity.finish();
    }

}
