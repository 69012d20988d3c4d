/*
 * Closes the settings screen from its back button, returning RESULT_CANCELED with the launch
 * intent; any other view id is ignored.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.view.View;

import com.brabelix.shops.user.R;

/**
 * 点击监听器
 */
class SettingsClickListener implements View.OnClickListener {
	
	final SettingsActivity activity;
	
	SettingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		//返回上一页
		case R.id.back_settings_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			//关闭当前活动，显示上一个活动
			activity.finish();
			break;
		}
	}
	
}
