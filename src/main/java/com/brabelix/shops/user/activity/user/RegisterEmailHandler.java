/*
 * Receives the email register task's outcome on the handler's thread and, for every code,
 * dismisses the dialog and clears agreed so the button works again. On success it passes the email
 * and password to the parent activity as username and password extras with result code 5, then
 * finishes the parent. Otherwise it shows the server's message or a network-error toast.
 */
package com.brabelix.shops.user.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterEmailHandler extends Handler {
	final RegisterEmailActivity activity;

	RegisterEmailHandler(RegisterEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dialog.dismiss();
		activity.agreed = false;
		switch (msg.what) {
		case 2049: // registered
			Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
			Intent intent = activity.getIntent();
			intent.putExtra("username", activity.email);
			intent.putExtra("password", activity.password);
			activity.getParent().setResult(5, intent);
			activity.getParent().finish();
			break;
		case 2050: // error message from the server
			String str_error = (String) msg.obj;
			Toast.makeText(activity, str_error, Toast.LENGTH_SHORT).show();
			break;
		case 2051: // network error
			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
