/*
 * Handles the near-user screen's back and confirm buttons. Confirm allows one selected user per
 * available integral point: with 3 points, 4 selections are refused with a toast. With 3
 * selections, the users are stored on the application object and the screen finishes with result
 * code 788, which PushCommodityActivity checks before reading them back.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

/**
 * 附近用户页面的返回与确定事件
 */
class NearUserClickListener implements View.OnClickListener {

	final PushNearUserListActivity activity;
	
	NearUserClickListener(PushNearUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.push_nearUser_back_btn) {
			activity.finish();
		} else if (v.getId() == R.id.push_nearUser_submit) {
			if (activity.selectedUsers.size() > activity.integral) { // 积分不足
				Toast.makeText(activity, "积分不足,请先充值积分", Toast.LENGTH_LONG).show();
			} else {
				((MyApplication) activity.getApplication()).setPushUsers(activity.selectedUsers);
				activity.setResult(788, activity.intent);
				activity.finish();
			}
		}
	}

}
