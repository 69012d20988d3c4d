/*
 * Back-button handler for the group list: it sets RESULT_CANCELED, passing back the activity's own
 * launching intent as data, then finishes the screen.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.view.View;

class GroupListBackClickListener implements View.OnClickListener {

    final HomeGruopListActivity activity;
    
    GroupListBackClickListener(HomeGruopListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED, activity.getIntent()); 
        activity.finish();
    }

}
