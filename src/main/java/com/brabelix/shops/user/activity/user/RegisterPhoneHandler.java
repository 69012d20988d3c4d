/*
 * One handler serves the register task, the code request and the countdown, so each case does its
 * own cleanup. Only the three registration codes dismiss the dialog and clear agreed. Code-request
 * results only toast, and countdown messages update the send button.
 */
package com.brabelix.shops.user.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterPhoneHandler extends Handler {
	final RegisterPhoneActivity activity;

	RegisterPhoneHandler(RegisterPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2049: // registered
			activity.dialog.dismiss();
			activity.agreed = false;
			Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
			Intent intent = activity.getIntent();
			intent.putExtra("username", activity.phone);
			intent.putExtra("password", activity.password);
			// On success, the phone number and password return as the username and password
			// extras, with result code 5, to the parent activity, which is then finished. This
			// screen is therefore expected to run inside a parent.
			activity.getParent().setResult(5, intent);
			activity.getParent().finish();
			break;
		case 2050: // registration error message from the server
			activity.dialog.dismiss();
			activity.agreed = false;
			String str_error = (String) msg.obj;
			Toast.makeText(activity, str_error, Toast.LENGTH_SHORT).show();
			break;
		case 2051: // network error while registering
			activity.dialog.dismiss();
			activity.agreed = false;
			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		case 2052: // verification code sent
			Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
			break;
		case 2053: // verification code error message from the server
			String str_error_code = (String) msg.obj;
			Toast.makeText(activity, str_error_code, Toast.LENGTH_SHORT)
					.show();
			break;
		case 2054: // verification code could not be sent
			Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
			break;
		case 2055: // countdown tick
			// countdown is read when the message is handled, so the text shows the current value
			// even if ticks queue up.
			activity.sendCodeView.setText(String.valueOf(activity.countdown));
			break;
		// Restores the button that the code click listener disabled, so a new code can be
		// requested.
		case 2056: // countdown finished
			activity.sendCodeView.setEnabled(true);
			activity.sendCodeView.setText("验证");
			break;
		default:
			break;
		}
	}
}
