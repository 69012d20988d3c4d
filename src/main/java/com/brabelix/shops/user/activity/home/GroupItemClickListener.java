/*
 * Opens the detail screen for a tapped row of the group list, handing the selected GroupInfo to
 * GroupDetailActivity as the "group" extra and starting it for a result with request code 0.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.group.GroupDetailActivity;
import com.brabelix.shops.user.model.GroupInfo;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final HomeGruopListActivity activity;
    
    GroupItemClickListener(HomeGruopListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        // List positions run one ahead of firstPageItems, so tapping position 3 reads index 2. The
        // cast assumes every entry is a GroupInfo.
        GroupInfo groupInfo = (GroupInfo) activity.firstPageItems.get(position - 1);
        intent.setClass(activity, GroupDetailActivity.class);
        intent.putExtra("group", groupInfo);
        activity.startActivityForResult(intent, 0);
    }

}
