/*
 * Handles the back and submit taps on the feedback screen. Submit first reads both fields. It then
 * drops the tap if a submission is already running or the trimmed content is empty; otherwise it
 * shows the dialog and starts the task.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 点击监听器
 */
class FeedBackClickListener implements View.OnClickListener {
	
	final FeedBackActivity activity;
	
	FeedBackClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		//返回上一页
		case R.id.back_feedback_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			//关闭当前活动，显示上一个活动
			activity.finish();
			break;
		//确认提交
		case R.id.feedback_submit_btn:
			//内容
			activity.content = activity.contentEdit.getText().toString().trim();
			//联系信息
			activity.contact = activity.contactEdit.getText().toString().trim();
			//如果正在提交
			if(activity.isSubmitting)
				break;
			//如果不合法
			if(activity.content == null || activity.content.equals("")) {
				// Content made only of spaces trims to "" and ends here, so no request is sent.
				Toast.makeText(activity, "请输入您的宝贵意见", Toast.LENGTH_SHORT).show();
				break;
			}
			//显示进度条
			activity.progressDialog = new LoadingDialog().createDialog(activity, "");
			// isSubmitting is set on the main thread before the worker starts and cleared by
			// FeedBackHandler, so further taps are dropped until a reply has been handled.
			activity.progressDialog.show();
			//标记为正在提交
			activity.isSubmitting = true;
			//联网提交任务
			new Thread(activity.submitTask).start();
			break;
		}
	}
	
}
