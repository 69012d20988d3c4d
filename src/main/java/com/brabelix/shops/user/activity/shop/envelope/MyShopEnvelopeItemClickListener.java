/*
 * Starts deleting one envelope when its row's remove icon is tapped. It shows a loading dialog,
 * stores the envelope id in refreshCount and the row position in loadCount, then runs
 * refreshRunnable on a new thread. Both fields must be set before the thread starts: the request
 * reads the id, and the list handler later removes the row at loadCount.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.view.View;

import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.view.LoadingDialog;

class MyShopEnvelopeItemClickListener implements View.OnClickListener {
    final MyShopEnvelopeAdapter adapter;
    private final Envelope envelope;
    private final int position;

    MyShopEnvelopeItemClickListener(MyShopEnvelopeAdapter envelopeAdapter, Envelope envelope, int position) {
        this.adapter = envelopeAdapter;
        this.envelope = envelope;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.progressDialog = new LoadingDialog().createDialog(this.adapter.activity, "");
        this.adapter.activity.progressDialog.show();
        this.adapter.activity.refreshCount = this.envelope.getId();
        this.adapter.activity.loadCount = this.position;
        new Thread(this.adapter.activity.refreshRunnable).start();
    }
}
