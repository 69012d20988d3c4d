/*
 * Ends a feedback submission on the main thread. Every message first closes the dialog and clears
 * isSubmitting; then 368 thanks the user and finishes with RESULT_OK, while 369 asks for a retry.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 消息处理器
 */
class FeedBackHandler extends Handler {
	
	final FeedBackActivity activity;
	
	FeedBackHandler(FeedBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		//关闭进度条
		activity.progressDialog.dismiss();
		//标记为已经提交
		activity.isSubmitting = false;
		switch (msg.what) {
		case 368:
			Toast.makeText(activity, "我们已经收到了您的反馈，感谢您对我们示例小店的支持。", Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			//关闭当前活动，显示上一个活动
			activity.finish();
			break;
		case 369:
			Toast.makeText(activity, "提交失败，请稍后重试。", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
}
