/*
 * Applies the gender update result on the handler's thread after dismissing any loading dialog.
 * Message 512 commits activity.sex to currentUser, saves it, shows either the earned B-coin count
 * or the server text, and returns result 513. Messages 515 and 1280 restore sex from currentUser
 * and show the server text or a network toast. Message 514 asks the user to log in.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PersonSexHandler extends Handler{
	
	final PersonSexActivity activity;
	PersonSexHandler(PersonSexActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 512://更改性别成功
			activity.currentUser.setSex(activity.sex);
			//更改性别成功后会获得B币--如果addBb的值大于0则提示获得 B币
			activity.app.saveUser(activity.currentUser);
			// pendingIndex holds addBb from the reply: 5 shows the coin message with 5, while 0
			// shows pendingText instead.
			if (activity.pendingIndex>0) {
				Toast.makeText(activity, "恭喜您获得"+activity.pendingIndex+"个B币", Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(activity, activity.pendingText, Toast.LENGTH_LONG).show();
			}
			activity.setResult(513,activity.getIntent());
			activity.finish();
			break;
		case 515://请求错误
			activity.sex = activity.currentUser.getSex();
			Toast.makeText(activity, activity.pendingText, Toast.LENGTH_LONG).show();
			break;
		case 514://用户还没有登录
			Toast.makeText(activity, "您还没有登录", Toast.LENGTH_LONG).show();
			break;
		case 1280://服务器返回错误
			activity.sex = activity.currentUser.getSex();
			Toast.makeText(activity, "网络异常", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
	
	
}
