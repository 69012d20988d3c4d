/*
 * Shows the outcome of the shop loader and the collect task on the detail screen. Code 512 renders
 * the loaded shop, and 768–771 each show a toast, with 769 using the server's text from msg.obj.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShopDetailHandler extends Handler {

    final ShopDetailActivity activity;

    ShopDetailHandler(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog may not have been created yet, so it is checked before being dismissed for
        // every message.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 512:
                // ShopDetailLoader sets shop just before posting 512; the check still skips
                // rendering if it is null.
                if (this.activity.shop != null) {
                    this.activity.showShopInfo();
                    return;
                }
                return;
            case 768:
                Toast.makeText(this.activity, "收藏成功", 0).show();
                return;
            case 769:
                Toast.makeText(this.activity, (String) msg.obj, 0).show();
                return;
            case 770:
                Toast.makeText(this.activity, "收藏失败", 0).show();
                return;
            case 771:
                Toast.makeText(this.activity, "获取店铺失败", 0).show();
                return;
            default:
                return;
        }
    }
}
