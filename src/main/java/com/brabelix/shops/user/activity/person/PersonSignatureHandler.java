/*
 * Applies the signature update result after dismissing any loading dialog. Message 512 stores the
 * signature in currentUser, saves it and returns result 517. Messages 514 and 1280 show login and
 * network toasts, and any other code does nothing further.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PersonSignatureHandler extends Handler{

	final PersonSignatureActivity activity;
	
	PersonSignatureHandler(PersonSignatureActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
		
		switch(msg.what){
			case 512:				
				activity.currentUser.setSignature(activity.signature);
				activity.app.saveUser(activity.currentUser);
				activity.setResult(517,activity.getIntent());			
				activity.finish();
				break;
			case 514://用户还没有登录
				Toast.makeText(activity, "您还没有登录", Toast.LENGTH_LONG).show();
				break;
			case 1280://服务器返回错误
				Toast.makeText(activity, "网络异常", Toast.LENGTH_LONG).show();
				break;
		}
	}

}
