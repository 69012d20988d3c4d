/*
 * Handles back, save and clear on the nickname screen. Save trims the input into pendingNickName.
 * When that is non-empty and a user id is present, it shows a loading dialog and runs saveTask on
 * a new thread.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class PersonNickNameClickListener implements OnClickListener{
	
	final PersonNickNameActivity activity;
	
	PersonNickNameClickListener(PersonNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_nickname_activity_back_btn://退出该页面
			activity.finish();
			break;
		case R.id.person_nickname_activity_save_btn:
			activity.pendingNickName = activity.nickNameEdit.getText().toString().trim();
			//判断昵称是为空
			if(!activity.pendingNickName.equals("")){
				// A userId of -1 skips the request silently, with no dialog or toast.
				if(activity.userId!=-1){
					activity.loadingDialog = new LoadingDialog().createDialog(activity,"");
					activity.loadingDialog.show();
					new Thread(activity.saveTask).start();
				}
			}else{
				//提示用户输入昵称
				Toast.makeText(activity, "请输入昵称", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.person_nickname_activity_clear_btn://清楚用户输入的昵称信息
			activity.nickNameEdit.setText("");
			// Clearing the text also hides the clear button itself.
			activity.clearButton.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

}
