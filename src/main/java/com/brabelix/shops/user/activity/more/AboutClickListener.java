/*
 * Routes taps on the About screen by view id: back finishes with RESULT_CANCELED, agreement only
 * shows a toast, service opens the dialer with a fixed number, and update starts the version
 * check.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 点击监听器
 */
class AboutClickListener implements View.OnClickListener {
	
	final AboutActivity activity;
	
	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		//返回上一页
		case R.id.back_about_btn:
			// The activity's own launch intent is passed back as the result data.
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			//关闭当前活动，显示上一个活动
			activity.finish();
			break;
		//用户协议
		case R.id.about_agreement_btn:
			Toast.makeText(activity, "用户协议", Toast.LENGTH_SHORT).show();
			break;
		//拨打客服
		case R.id.about_service_btn:
			//创建拨打电话意图
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-0000-0000"));
			// ACTION_DIAL only opens the dialer with the number filled in and needs no call
			// permission.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;
		//检查更新
		case R.id.about_update_btn:
			//显示进度条
			activity.progressDialog = new LoadingDialog().createDialog(activity, "");
			// The dialog is kept on the activity so AboutHandler can dismiss it. Each tap makes a
			// new dialog and a new thread, because nothing here stops a second check while one is
			// running.
			activity.progressDialog.show();
			//联网检查更新
			new Thread(activity.checkUpdateTask).start();
			break;
		}
	}
	
}
