/*
 * Receives the single outcome message that ChangePswUpdateTask posts. Every message, whatever its
 * code, dismisses the loading dialog and clears isSaved, which lets the save button submit again.
 * Code 2065 stores the encrypted new password in userInfo and in the application, then finishes
 * with RESULT_OK. Code 2066 shows the server's text from msg.obj, and 2067 shows a fixed toast.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.util.TextUtil;

class ChangePswHandler extends Handler {

	final ChangePswActivity activity;

	ChangePswHandler(ChangePswActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		activity.isSaved = false;
		switch (msg.what) {
		case 2065:
			Toast.makeText(activity,  "", Toast.LENGTH_SHORT).show();
			try {// 加密
				activity.account = TextUtil.encrypt(activity.account);
			} catch (Exception e) {
				e.printStackTrace();
				// When encryption fails, "0" is stored as the password instead.
				activity.account = "0";
			}
			activity.userInfo.setPassword(activity.account);
			activity.app.setUser(activity.userInfo);
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		case 2066:
			Toast.makeText(activity,  (String)msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 2067:
			Toast.makeText(activity,  "", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
