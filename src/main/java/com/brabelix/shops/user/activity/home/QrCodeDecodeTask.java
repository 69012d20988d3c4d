/*
 * Decodes the QR code in the image at photoPath on a worker thread and posts the outcome to the
 * activity's handler. It sends 300 with the decoded text, or 303 with a fixed failure text when
 * decodeImage returns null.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Message;

import com.google.zxing.Result;

class QrCodeDecodeTask implements Runnable {

	final QrCodeScanningActivity scanActivity;

	QrCodeDecodeTask(QrCodeScanningActivity scanActivity) {
		this.scanActivity = scanActivity;
	}

	public void run() {
		Result result = scanActivity.decodeImage(scanActivity.photoPath);
		if (result != null) {
			Message message = scanActivity.handler.obtainMessage();
			message.what = 300;
			message.obj = result.getText();
			scanActivity.handler.sendMessage(message);
		} else {
			Message message = scanActivity.handler.obtainMessage();
			message.what = 303;
			message.obj = "Scan failed!";
			scanActivity.handler.sendMessage(message);
		}
	}

}
