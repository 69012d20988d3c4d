/*
 * Runs on the Looper of the thread that built it and applies the results of background group-list
 * loads to the screen. Loaders stage fetched items in the activity's secondPageItems, and this
 * handler moves them into firstPageItems, which the list adapter displays. Message codes come in
 * pairs. 33 and 34 end the first load and install a new SourceItemAdapter, 35 and 36 end a pull
 * refresh, and 37 and 38 end a load-more. The odd code of each pair means items are staged.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.SourceItemAdapter;

class GroupListHandler extends Handler {
    
    final HomeGruopListActivity activity;
    
    GroupListHandler(HomeGruopListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // First load: the staged items replace the list, the loading dialog is dismissed, and a
        // fresh adapter is built over firstPageItems.
        if (msg.what == 33) {
            activity.loadingDialog.dismiss();
            activity.firstPageItems.clear();
            activity.firstPageItems.addAll(activity.secondPageItems);
            // The size is checked before the staging list is cleared, so the toast appears only
            // when this load staged nothing.
            if (activity.secondPageItems.size() == 0) {
                Toast.makeText(activity, "暂无团抢活动，敬请期待", Toast.LENGTH_SHORT).show();
            }
            activity.secondPageItems.clear();
            activity.listAdapter = new SourceItemAdapter(activity, activity.firstPageItems);
            activity.listView.setAdapter(activity.listAdapter);
        } else if (msg.what == 34) {
            // The no-items branch of the first load keeps the current firstPageItems but still
            // builds the adapter, so the list view gets one and the dialog closes.
            activity.loadingDialog.dismiss();
            if (activity.secondPageItems.size() == 0) {
                Toast.makeText(activity, "暂无团抢活动，敬请期待", Toast.LENGTH_SHORT).show();
            }
            activity.listAdapter = new SourceItemAdapter(activity, activity.firstPageItems);
            activity.listView.setAdapter(activity.listAdapter);
        }else if (msg.what == 35) {
            
            // Refresh replaces the whole list with the staged page. For example, 30 shown rows
            // become the 10 rows of page 1. notifyDataSetChanged needs listAdapter to have been
            // set by 33 or 34 beforehand.
            activity.firstPageItems.clear();
            activity.firstPageItems.addAll(activity.secondPageItems);
            activity.secondPageItems.clear();
            
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopRefresh();
        }else if (msg.what == 36) {
            // With nothing staged, only the refresh indicator is stopped and the rows stay as they
            // were.
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopRefresh();
        }else if (msg.what == 37) {
            // Load-more appends instead of replacing, so 10 shown rows plus 10 staged rows give
            // 20.
            activity.firstPageItems.addAll(activity.secondPageItems);
            activity.secondPageItems.clear();
            
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
        }else if (msg.what == 38) {
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
        }
    }
    
}
