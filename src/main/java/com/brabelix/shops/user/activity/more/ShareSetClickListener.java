/*
 * Dispatches taps on ShareSetActivity: back finishes with RESULT_CANCELED and the launch intent,
 * and the share row calls shareHelper.share with null and false.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.view.View;

import com.brabelix.shops.user.R;

/**
 * 点击监听器
 */
class ShareSetClickListener implements View.OnClickListener {
	
	final ShareSetActivity activity;
	
	ShareSetClickListener(ShareSetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		//返回上一页
		case R.id.share_set_back_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			//关闭当前活动，显示上一个活动
			activity.finish();
			break;
		//分享
		case R.id.share_set_lin:
			activity.shareHelper.share(null, false);
			break;
		}
	}
	
}
