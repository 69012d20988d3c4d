/*
 * Handles a dialog's confirm button by closing the dialog, showing a loading dialog and starting
 * the activity's loadMoreTask on a background thread.
 */
package com.brabelix.shops.user.activity.person;

import android.content.DialogInterface;

import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 对话框确认按钮点击监听器：显示加载框并启动后台任务
 */
class OrderConfirmClickListener implements DialogInterface.OnClickListener {

    private final OrderActivity activity;

    /**
     * 构造一个新实例
     */
    OrderConfirmClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The loading dialog is stored on the activity rather than kept locally, so code outside
        // this listener can reach it to close it.
        this.activity.progressDialog = new LoadingDialog().create(this.activity, "");
        this.activity.progressDialog.show();
        new Thread(this.activity.loadMoreTask).start();
    }
}
