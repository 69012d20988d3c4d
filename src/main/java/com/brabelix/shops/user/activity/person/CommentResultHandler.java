/*
 * Handles the outcome posted by CommentSubmitTask. Code 560 dismisses the dialog and finishes with
 * result code 257. Code 561 dismisses it, shows a failure toast and finishes with RESULT_CANCELED.
 * Any other code is ignored.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CommentResultHandler extends Handler {

	final CommentDialogActivity activity;

	CommentResultHandler(CommentDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 560) {// 评价成功
			activity.loadingDialog.dismiss();
			activity.setResult(257, activity.getIntent());
			activity.finish();
		} else if (message.what == 561) {
			activity.loadingDialog.dismiss();
			Toast.makeText(activity, "发表评论失败", Toast.LENGTH_SHORT).show();
			activity.setResult(activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
		}

	}

}
