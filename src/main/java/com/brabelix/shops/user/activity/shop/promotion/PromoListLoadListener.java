/*
 * Connects the pull list's gestures to PromoProductLoader. Refresh resets pageNo to 1 and
 * load-more increments it; both then start the shared loader runnable on a new thread, which reads
 * pageNo when it builds its request.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * 促销商品列表刷新监听函数
 *
 */
class PromoListLoadListener implements PullRefreshListener {

    final PromoProductListActivity activity;

    PromoListLoadListener(PromoProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        new Thread(activity.loader).start();
    }

    @Override
    public void onLoadMore() {
        activity.pageNo += 1;
        new Thread(activity.loader).start();
    }

}
