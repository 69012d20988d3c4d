/*
 * Captures the trimmed comment text into activity.content on the UI thread, shows a loading
 * dialog, then starts submitTask on a new thread. The task therefore sees the text as it was at
 * tap time.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;

import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 监听提交评价按钮
 *
 */
class CommentSubmitClickListener implements View.OnClickListener {

	final CommentDialogActivity activity;

	CommentSubmitClickListener(CommentDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.content = activity.contentEditText.getText().toString()
				.trim();
		activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
		activity.loadingDialog.show();
		new Thread(activity.submitTask).start();
	}

}
