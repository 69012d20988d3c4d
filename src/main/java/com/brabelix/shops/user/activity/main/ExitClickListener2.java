/*
 * Handles the confirm and cancel buttons of ExitActivity; cancel only finishes it. Confirm acts on
 * actionType: type 1 returns result code 1024 with activity.intent and finishes, and type 2 shows
 * a loading dialog and runs exitTask on a new thread. Any other actionType makes confirm do
 * nothing.
 */
package com.brabelix.shops.user.activity.main;

import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class ExitClickListener2 implements View.OnClickListener {
    final ExitActivity activity;

    ExitClickListener2(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit_activity_y) {//确定键
            if (activity.actionType == 1) {
                activity.setResult(1024, activity.intent);
                activity.finish();
            } else if (activity.actionType == 2) {
                activity.dialog = new LoadingDialog().create(activity, "");
                activity.dialog.show();
                new Thread(activity.exitTask).start();
            }
        } else if (v.getId() == R.id.exit_activity_n) {//取消键
            activity.finish();
        }
    }

}
