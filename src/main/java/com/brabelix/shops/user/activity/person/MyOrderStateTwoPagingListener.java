/*
 * Drives paging of the all-orders list: refresh sets allPage to 1 and load-more raises it. Each
 * value is copied into the activity's page field before allTask runs on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 全部订单列表的刷新与加载更多监听器
 */
class MyOrderStateTwoPagingListener implements PullRefreshListener {

    private final MyOrderListActivity activity;

    /**
     * 构造一个新实例
     */
    MyOrderStateTwoPagingListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.allPage = 1;
        this.activity.page = this.activity.allPage;
        // The counter is set before start, so the started task can read the new value.
        new Thread(this.activity.allTask).start();
    }

    @Override
    public void onLoadMore() {
        this.activity.allPage++;
        this.activity.page = this.activity.allPage;
        new Thread(this.activity.allTask).start();
    }
}
