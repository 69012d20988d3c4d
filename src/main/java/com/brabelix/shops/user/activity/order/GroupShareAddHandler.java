/*
 * Drives the comment upload on GroupShareAddActivity. Message 1 starts uploadComment, 4 and 5 size
 * and advance the upload progress bar from arg1, and 2 reports the final outcome and closes the
 * screen either way.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.util.TimeUtil;

class GroupShareAddHandler extends Handler {
    final GroupShareAddActivity activity;

    GroupShareAddHandler(GroupShareAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.uploadComment();
                break;
            case 2:
                Log.i("upload_done", "响应码：" + message.arg1+ "\n响应信息：" + message.obj
                        + "\n耗时：" + TimeUtil.elapsedSeconds() + "秒");
                // Success needs both arg1 equal to 1 and a response text containing success. Any
                // other combination toasts a failure and finishes with RESULT_CANCELED.
                if(message.arg1 == 1 && message.obj.toString().contains("success")) {
                    Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                    // Result code 257 is what the calling screen receives on success.
                    activity.setResult(257, activity.getIntent());
                    activity.finish();
                } else {
                    Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                    activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
                    activity.finish();
                }
                break;
            case 4:
                // ProgressBar clamps progress to its maximum, so 4 must arrive before the 5
                // messages it scales.
                activity.uploadProgress.setMax(message.arg1);
                break;
            case 5:
                activity.uploadProgress.setProgress(message.arg1);
                break;
        }
    }
}
