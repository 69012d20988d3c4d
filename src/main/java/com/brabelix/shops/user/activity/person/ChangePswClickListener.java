/*
 * Handles the two buttons of the change-password screen. Back finishes the activity with
 * RESULT_CANCELED and its original intent. Save reads the three password fields into the
 * activity's shared fields, checks them through checkInput, encrypts the current password, shows a
 * loading dialog and starts submitTask on a new thread. isSaved is set before that thread starts
 * and is cleared by the handler, so another tap during a request only shows the dialog again.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 监听点击按钮事件
 */
class ChangePswClickListener implements View.OnClickListener {

	final ChangePswActivity activity;

	ChangePswClickListener(ChangePswActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_changepsw_btn:// 返回
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.changepsw_btn:// 保存
			// nickname takes the trimmed current-password text and account the new password;
			// submitTask reads these fields from its own thread.
			activity.nickname = activity.currentPswEditText.getText().toString().trim();
			activity.account = activity.newPswEditText.getText().toString().trim();
			String rePsw = activity.confirmPswEditText.getText().toString().trim();
			if (activity.isSaved == false){// 防止重复提交
				if(activity.checkInput(activity.nickname, activity.account, rePsw) == true){
					try {// 加密
						activity.nickname = TextUtil.encrypt(activity.nickname);
					} catch (Exception e) {
						e.printStackTrace();
						// If encryption throws, an empty string is sent in place of the current
						// password and the request still goes out.
						activity.nickname = "";
					}
					activity.loadingDialog = new LoadingDialog().createDialog(activity, "正在提交……");
					activity.loadingDialog.show();
					activity.isSaved = true;
					new Thread(activity.submitTask).start();
				}
			} else {
				// A request is already running, so only the dialog is shown again and nothing is
				// resubmitted.
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "正在提交……");
				activity.loadingDialog.show();
			}
			break;
		}
	}

}
