/*
 * Reacts to the nickname update result on the handler's thread. Message 512 returns result code
 * 257 and closes the screen, while 513 and 1028 show failure and network toasts. The loading
 * dialog is dismissed first when it exists.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PersonNickNameHandler extends Handler{
	
	final PersonNickNameActivity activity;
	
	PersonNickNameHandler(PersonNickNameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		//修改成功
		case 512:
			activity.setResult(257,activity.getIntent());
			activity.finish();
			break;
		//修改失败
		case 513:
			Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
			break;
		//网络中断
		case 1028:
			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
	
}
