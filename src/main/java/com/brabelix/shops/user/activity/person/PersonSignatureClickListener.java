/*
 * Handles back and save on the signature screen. Save proceeds only while remainingCount is zero
 * or more. It then copies the text into signature and starts saveTask on a new thread behind a
 * loading dialog. Over the limit, nothing happens.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class PersonSignatureClickListener implements OnClickListener{
	
	final PersonSignatureActivity activity;
	
	PersonSignatureClickListener(PersonSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_signature_activity_back_btn :    			//直接退出编辑个性签名页面
			activity.finish();
			break;
		case R.id.person_signature_activity_save_btn:	//保存修改个性签名信息
			if (activity.remainingCount>=0) {
				activity.signature = activity.signatureEdit.getText().toString();
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();	
				new Thread(activity.saveTask).start();
			}
			break;
		default:		
			break;
		}	
	}

}
