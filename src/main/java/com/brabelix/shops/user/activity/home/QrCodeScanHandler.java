/*
 * Receives decode outcomes on the handler's thread and hides the progress dialog for every
 * message. Code 300 opens the result screen with the decoded text and the activity's bitmap, 303
 * shows the message text as a long toast, and other codes do nothing more.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class QrCodeScanHandler extends Handler {

	final QrCodeScanningActivity scanActivity;
	QrCodeScanHandler(QrCodeScanningActivity scanActivity) {
		this.scanActivity = scanActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		scanActivity.progressDialog.dismiss();
		switch (msg.what) {
		case 300:
			String resultString = (String)msg.obj;
			scanActivity.startResultActivity(resultString, scanActivity.bitmap);
			break;
		case 303:
			Toast.makeText(scanActivity, (String)msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
