/*
 * Connects the pull-to-refresh list to the activity's loaders. A pull resets pageNo to 1 and runs
 * refreshRunnable; load-more raises pageNo by one and runs moreRunnable. Each run gets a new
 * thread.
 */
package com.brabelix.shops.user.activity.home;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class GroupListRefreshListener implements PullRefreshListener {

    final HomeGruopListActivity activity;
    
    GroupListRefreshListener(HomeGruopListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        new Thread(activity.refreshRunnable).start();
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        new Thread(activity.moreRunnable).start();
    }

}
