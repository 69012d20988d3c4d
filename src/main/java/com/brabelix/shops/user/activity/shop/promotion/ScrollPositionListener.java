/*
 * Forwards the detail scroll view's current scrollY to the activity's onScrollChanged after every
 * global layout pass.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.view.ViewTreeObserver;

/**
 * 监听商品标题栏滚动
 *
 */
class ScrollPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PromoProductDetailActivity activity;

    ScrollPositionListener(PromoProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.onScrollChanged(activity.scrollView.getScrollY());
    }
}
