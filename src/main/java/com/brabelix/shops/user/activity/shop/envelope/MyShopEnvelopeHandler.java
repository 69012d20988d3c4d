/*
 * Applies the results of the list screen's background work on the handler's thread, dismissing any
 * loading dialog first. 512 means a page was loaded into activity.envelopes. The first time, it
 * creates the adapter over pendingEnvelopes and sets loading to true; later times, it appends and
 * notifies. 544 follows a successful delete and removes the row at loadCount. 1024 ends both pull
 * gestures and shows a request-error toast.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MyShopEnvelopeHandler extends Handler {
    final MyShopEnvelopeListActivity activity;

    MyShopEnvelopeHandler(MyShopEnvelopeListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        switch (message.what) {
            default:
                return;
            case 512:
                // Once the adapter exists, only append the new page and finish the pull gesture
                if (this.activity.loading) {
                    if (this.activity.page == 1) {
                        // Page 1 only comes from a refresh, which cleared pendingEnvelopes first,
                        // so this append leaves just the fresh page.
                        this.activity.envelopeListView.stopRefresh();
                    } else {
                        this.activity.envelopeListView.stopLoadMore();
                    }
                    this.activity.pendingEnvelopes.addAll(this.activity.envelopes);
                    this.activity.envelopeHandler.notifyDataSetChanged();
                    return;
                }

                this.activity.pendingEnvelopes.addAll(this.activity.envelopes);
                // The adapter is stored in the envelopeHandler field and reused by later 512 and
                // 544 messages.
                this.activity.envelopeHandler = new MyShopEnvelopeAdapter(this.activity, this.activity, this.activity.pendingEnvelopes);
                this.activity.envelopeListView.setAdapter(this.activity.envelopeHandler);
                this.activity.loading = true;
                return;
            case 544:
                // remove(int) removes by index, so loadCount must still be the deleted row's
                // position; resetting the adapter redraws the list without that row.
                this.activity.pendingEnvelopes.remove(this.activity.loadCount);
                this.activity.envelopeListView.setAdapter(this.activity.envelopeHandler);
                return;
            case 1024:
                this.activity.envelopeListView.stopRefresh();
                this.activity.envelopeListView.stopLoadMore();
                Toast.makeText(this.activity, "请求异常", 0).show();
                return;

        }
    }
}
