/*
 * Completes a GroupRankActivity load that GroupRankTopLoader posts to the activity's handler.
 * Message 65 builds the ranking and member adapters over the lists the loader filled, 66 toasts
 * the server's msg text, and 67 shows a fixed network-error toast.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.RankingAdapter;
import com.brabelix.shops.user.adapter.UserListAdapter;

class GroupRankHandler extends Handler {
    final GroupRankActivity activity;

    GroupRankHandler(GroupRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The progress dialog is dismissed for every message, including what values that match no
        // case.
        activity.progressDialog.dismiss();
        switch (message.what) {
            case 65:
                activity.rankAdapter = new RankingAdapter(activity, activity.rankItems);
                activity.rankList.setAdapter(activity.rankAdapter);
                activity.memberAdapter = new UserListAdapter(activity, activity.memberItems);
                activity.memberList.setAdapter(activity.memberAdapter);
                break;
            case 66:
            {
                // GroupRankTopLoader sends 66 with the server's msg string as obj, so this cast
                // holds for its messages.
                String msg = (String) message.obj;
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            }
            case 67:
                Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
