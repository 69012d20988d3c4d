/*
 * Receives the add-envelope result on its looper's thread, dismissing any open loading dialog
 * first. On 512 it shows a success toast and closes the screen; on 1024 it shows a failure toast
 * and keeps the form open for another try. Any other code only dismisses the dialog.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MyShopAddHandler extends Handler {
    final MyShopAddEnvelopeActivity activity;

    MyShopAddHandler(MyShopAddEnvelopeActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        switch (message.what) {
            case 512:
                Toast.makeText(this.activity, "添加成功", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                return;

            case 1024:
                Toast.makeText(this.activity, "添加失败", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
