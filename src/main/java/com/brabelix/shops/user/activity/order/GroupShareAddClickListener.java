/*
 * Handles the share-posting screen's back and submit buttons. Back closes with RESULT_CANCELED;
 * submit checks the text and the picked images before asking activity.handler to start the upload.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;

class GroupShareAddClickListener implements View.OnClickListener {
    final GroupShareAddActivity activity;

    GroupShareAddClickListener(GroupShareAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_share_add_back_btn :
                activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
                activity.finish();
                break;
            case R.id.group_share_add_submit :{
                // The trimmed text is stored in activity.content before it is checked, so
                // whitespace-only input counts as empty.
                activity.content = activity.contentEdit.getText().toString().trim();
                if(activity.content != null && !activity.content.equals("")) {
                    // Submitting needs at least two entries in imagePaths. Passing both checks
                    // sends message 1, which GroupShareAddHandler turns into uploadComment.
                    if(activity.imagePaths.size() < 2) {
                        Toast.makeText(activity, "请至少选择一张图片", Toast.LENGTH_SHORT).show();
                    }
                    else
                        activity.handler.sendEmptyMessage(1);
                }
                else
                    Toast.makeText(activity, "多少说点什么吧", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
