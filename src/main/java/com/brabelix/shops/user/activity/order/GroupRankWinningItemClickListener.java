/*
 * Item-click listener for GroupRankWinningActivity whose onItemClick has an empty body, so a row
 * tap triggers nothing here.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.widget.AdapterView;

class GroupRankWinningItemClickListener implements AdapterView.OnItemClickListener{
    final GroupRankWinningActivity activity;

    GroupRankWinningItemClickListener(GroupRankWinningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
    }
}
