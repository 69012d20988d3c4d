/*
 * Resets or advances the unpaid list's page counter on pull-to-refresh and load-more gestures,
 * copies it into the activity's page field, and starts unpaidTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 未支付的下拉刷新列表监听器
 */
class MyOrderStateThreePagingListener implements PullRefreshListener {

    private final MyOrderListActivity activity;

    /**
     * 构造一个新实例
     */
    MyOrderStateThreePagingListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.unpaidPage = 1;
        this.activity.page = this.activity.unpaidPage;
        new Thread(this.activity.unpaidTask).start();
    }

    @Override
    public void onLoadMore() {
        // From page 1, a load-more makes unpaidPage 2, and MyOrderListHandler then appends that
        // page instead of replacing the list.
        this.activity.unpaidPage++;
        this.activity.page = this.activity.unpaidPage;
        new Thread(this.activity.unpaidTask).start();
    }
}
