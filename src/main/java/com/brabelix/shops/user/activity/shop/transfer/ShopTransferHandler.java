/*
 * Applies the codes posted by the shop lookup and transfer tasks to the shop transfer screen, on
 * the thread the handler was created on. Lookup results use 564 to 566 and change the icon or open
 * the shop menu. Transfer results use 568, 569 and 576 and show a toast, closing the screen on
 * success. Any other code only dismisses the dialog.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;

class ShopTransferHandler extends Handler {
    final TransferToShopActivity activity;

    ShopTransferHandler(TransferToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message, from either task, ends the progress dialog if one exists.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
        case 564: // 从服务器获取店铺信息,未获取店铺时显示
            activity.avatarView.setVisibility(View.VISIBLE);
            activity.avatarView.setImageResource(R.drawable.false_icon);
            break;
        case 565:// 获取店铺信息成功
            // targetShops has already been replaced when 565 arrives. The register/open/unregister
            // sequence shows the menu once without leaving a long-press menu on the phone field.
            activity.registerForContextMenu(activity.phoneEdit);
            activity.openContextMenu(activity.phoneEdit);
            activity.unregisterForContextMenu(activity.phoneEdit);
            activity.avatarView.setVisibility(View.VISIBLE);
            activity.avatarView.setImageResource(R.drawable.true_icon);
            break;
        case 566:// 没有获取到店铺信息
            activity.avatarView.setVisibility(View.VISIBLE);
            activity.avatarView.setImageResource(R.drawable.false_icon);
            break;
        case 568:// 转账成功,返回
            Toast.makeText(activity, "转账成功", Toast.LENGTH_SHORT).show();
            activity.finish();
            break;
        case 569:// 转账未成功,显示返回信息
            // msg.obj carries the server's data string, set by the transfer task.
            Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
            break;
        case 576:// 转账失败
            Toast.makeText(activity, "转账失败", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
