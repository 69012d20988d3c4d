/*
 * Reports the outcome of the birth-date update on the handler's thread. It first closes the
 * activity's progress dialog, then picks a toast by message code. Only code 512 sets result 518
 * and finishes the activity.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BirthHandler extends Handler {
	final PersonBirthActivity activity;

	BirthHandler(PersonBirthActivity personBirthActivity) {
		this.activity = personBirthActivity;
	}

	public void handleMessage(Message msg) {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}

		switch (msg.what) {
		case 512:
			// selectedIndex holds the count written by the update task. A positive count is put
			// into the message; otherwise the server note in pendingNote is shown.
			if (this.activity.selectedIndex > 0) {
				Toast.makeText(this.activity,
						"恭喜您获得" + this.activity.selectedIndex + "个B币",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this.activity, this.activity.pendingNote,
						Toast.LENGTH_LONG).show();
			}
			// 518 matches the request code PersonClickListener uses to start PersonBirthActivity.
			this.activity.setResult(518, this.activity.getIntent());
			this.activity.finish();
			break;

		case 1280:
			Toast.makeText(this.activity, "网络异常", Toast.LENGTH_LONG).show();
			break;

		case 514:
			Toast.makeText(this.activity, "您还没有登录", Toast.LENGTH_LONG).show();
			break;

		case 515:
			Toast.makeText(this.activity, this.activity.pendingNote,
					Toast.LENGTH_LONG).show();
			break;
		}
	}
}
