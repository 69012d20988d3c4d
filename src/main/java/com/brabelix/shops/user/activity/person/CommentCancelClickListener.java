/*
 * Closes the comment dialog with RESULT_CANCELED and the original intent, so the caller learns
 * that nothing was posted.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;

/**
 * 监听取消评价按钮
 *
 */
class CommentCancelClickListener implements View.OnClickListener {

	final CommentDialogActivity activity;

	CommentCancelClickListener(CommentDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.setResult(activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
	}

}
