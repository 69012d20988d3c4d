/*
 * Cancel-button listener for an order dialog; its click does nothing.
 */
package com.brabelix.shops.user.activity.person;

import android.content.DialogInterface;

/**
 * 对话框取消按钮点击监听器，不做任何处理
 */
class OrderDialogCancelListener implements DialogInterface.OnClickListener {

    private final OrderActivity activity;

    /**
     * 构造一个新实例
     */
    OrderDialogCancelListener(OrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens here; closing the dialog is left to the dialog itself.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
