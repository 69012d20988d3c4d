/*
 * Runs on the Looper of the thread that built it and applies nearby-shop load results to the list.
 * Loaders stage shops in the activity's secondPageItems, and this handler moves them into
 * firstPageItems, which a ProductAdapter displays. Codes come in pairs. 17 and 18 end the first
 * load, 19 and 20 end a refresh, and 21 and 22 end a load-more; the first of each pair means shops
 * are staged. Codes 19 to 22 call notifyDataSetChanged on listAdapter, so 17 or 18 must have been
 * handled first.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.ProductAdapter;

class NearShopHandler extends Handler {
    
    final HomeNearShopActivity activity;
    
    NearShopHandler(HomeNearShopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // The staging list is cleared after copying so the next load starts empty; otherwise its
        // size check would count these shops again.
        if (msg.what == 17) {
            activity.loadingDialog.dismiss();
            
            activity.firstPageItems.clear();
            activity.firstPageItems.addAll(activity.secondPageItems);
            activity.secondPageItems.clear();
            
            activity.listAdapter = new ProductAdapter(activity, activity.firstPageItems);
            activity.listView.setAdapter(activity.listAdapter);
        } else if (msg.what == 18) {
            // On an empty or failed first load, the current rows are kept and the adapter is still
            // installed, so the dialog closes and the list view has an adapter.
            activity.loadingDialog.dismiss();
            
            activity.listAdapter = new ProductAdapter(activity, activity.firstPageItems);
            activity.listView.setAdapter(activity.listAdapter);
        }else if (msg.what == 19) {
            // Refresh swaps in the new page, so 30 loaded rows become the 10 rows of page 1.
            activity.firstPageItems.clear();
            activity.firstPageItems.addAll(activity.secondPageItems);
            activity.secondPageItems.clear();
            
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopRefresh();
        }else if (msg.what == 20) {
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopRefresh();
        }else if (msg.what == 21) {
            // Load-more appends, so 20 shown rows plus 10 staged rows give 30.
            activity.firstPageItems.addAll(activity.secondPageItems);
            activity.secondPageItems.clear();
            
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
        }else if (msg.what == 22) {
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
        }
    }
}
