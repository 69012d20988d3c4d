/*
 * Turns the message codes posted by the password-reset worker threads into UI changes on the
 * handler's thread. Submit outcomes close the loading dialog, and success returns RESULT_OK and
 * closes the screen. Send-code outcomes show a toast, and the countdown codes redraw or reset the
 * code button. Codes 0x822 and 0x825 carry the server's message text in msg.obj.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FindPasswordHandler extends Handler {
	private final FindPasswordActivity activity;

	FindPasswordHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x00000821:
			// Each submit outcome closes the loading dialog that the click listener showed before
			// starting the submit task.
			activity.dialog.dismiss();
			Toast.makeText(activity, "密码设置成功", Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		case 0x00000822:
			activity.dialog.dismiss();
			String error = (String) msg.obj;
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			break;
		case 0x00000823:
			activity.dialog.dismiss();
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		case 0x00000824:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		case 0x00000825:
			String error1 = (String) msg.obj;
			Toast.makeText(activity, error1, Toast.LENGTH_SHORT).show();
			break;
		case 0x00000826:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		case 0x00000827:
			activity.sendCodeView.setText(activity.countdown+"");
			break;
		case 0x00000828:
			// Once the cooldown reaches zero, the button is usable again for a new code request.
			activity.sendCodeView.setEnabled(true);
			activity.sendCodeView.setText("");
			break;
		}
	}
}
