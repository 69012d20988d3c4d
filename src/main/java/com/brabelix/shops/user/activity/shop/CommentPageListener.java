/*
 * Pull-list callbacks that set the page number to request and start the matching loader on a new
 * thread. Refresh always restarts at page 1, while load-more moves forward by one page.
 */
package com.brabelix.shops.user.activity.shop;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class CommentPageListener implements PullRefreshListener {

    final ShopCommentListActivity activity;

    CommentPageListener(ShopCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNo = 1;
        new Thread(this.activity.refreshTask).start();
    }

    @Override
    public void onLoadMore() {
        ShopCommentListActivity shopCommentListActivity = this.activity;
        shopCommentListActivity.pageNo++;
        new Thread(this.activity.loadMoreTask).start();
    }
}
