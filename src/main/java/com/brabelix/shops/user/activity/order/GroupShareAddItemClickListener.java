/*
 * Opens SelectPicActivity for a result when the first grid position is tapped; taps on any other
 * position do nothing.
 */
package com.brabelix.shops.user.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.util.SelectPicActivity;

class GroupShareAddItemClickListener implements AdapterView.OnItemClickListener {
    final GroupShareAddActivity activity;

    GroupShareAddItemClickListener(GroupShareAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(i == 0){
            Intent intent = new Intent(activity, SelectPicActivity.class);
            // Request code 3 marks this picker's reply when it comes back to the activity's result
            // callback.
            activity.startActivityForResult(intent, 3);
        }
    }
}
