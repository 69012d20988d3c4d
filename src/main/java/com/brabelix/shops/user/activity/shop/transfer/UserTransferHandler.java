/*
 * Applies the codes from the user lookup and transfer tasks to the user transfer screen, on the
 * handler's thread. 309 and 310 set the found or not-found icon, and 309 also copies the user's id
 * and nickname into the form. 312 shows a toast and closes the screen, 313 shows the server's
 * message, and 320 shows a generic failure toast.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;

class UserTransferHandler extends Handler {
    final TransferToUserActivity activity;

    UserTransferHandler(TransferToUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, whether from a lookup or a transfer, dismisses the progress dialog if one
        // exists.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 309:// 获取用户信息成功
                activity.avatarView.setVisibility(View.VISIBLE);
                activity.avatarView.setImageResource(R.drawable.true_icon);
                // This becomes the goal_id the transfer task sends. It relies on UserFetchTask
                // having set selectedUser before sending 309.
                activity.selectedId = activity.selectedUser.getId();
                activity.targetEdit.setText(activity.selectedUser.getNickName());
                break;
            case 310:// 没有获取到用户信息
                activity.avatarView.setVisibility(View.VISIBLE);
                activity.avatarView.setImageResource(R.drawable.false_icon);
                break;
            case 312:// 转账成功,返回
                Toast.makeText(activity, "转账成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 320:// 转账失败
                Toast.makeText(activity, "转账失败", Toast.LENGTH_SHORT).show();
                break;
            case 313:// 转账未成功,显示返回信息
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
