/*
 * Turns result codes 256 and 257 into a short toast, "delete succeeded" or "operation failed", and
 * finishes ExitActivity in both cases. Any other message is ignored. The toasts and finish run on
 * the looper of the thread that built this handler.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ResultHandler3 extends Handler {
    final ExitActivity activity;

    ResultHandler3(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 256:
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 257:
                Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;

            default:
                break;
        }
    }

}
