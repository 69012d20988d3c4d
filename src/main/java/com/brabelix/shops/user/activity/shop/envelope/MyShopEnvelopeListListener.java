/*
 * Turns the list's pull gestures into page requests. Load-more advances page by one; refresh
 * clears pendingEnvelopes and resets page to 1. Both then show a loading dialog and run
 * loadRunnable on a new thread.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import com.brabelix.shops.user.util.view.PullRefreshListener;
import com.brabelix.shops.user.view.LoadingDialog;

class MyShopEnvelopeListListener implements PullRefreshListener {
    final MyShopEnvelopeListActivity activity;

    MyShopEnvelopeListListener(MyShopEnvelopeListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void onLoadMore() {
        MyShopEnvelopeListActivity listActivity = this.activity;
        // page must change before the thread starts because the request sends it as pageNo; from
        // page 2, the next request asks for page 3.
        listActivity.page = (1 + listActivity.page);
        this.activity.progressDialog = new LoadingDialog().createDialog(this.activity, "");
        this.activity.progressDialog.show();
        new Thread(this.activity.loadRunnable).start();
    }

    @Override
    public void onRefresh() {
        // Clearing first means the handler's later append leaves only the freshly loaded rows.
        this.activity.pendingEnvelopes.clear();
        this.activity.page = 1;
        this.activity.progressDialog = new LoadingDialog().createDialog(this.activity, "");
        this.activity.progressDialog.show();
        new Thread(this.activity.loadRunnable).start();
    }
}
