/*
 * Closes the QR result screen when the view it is attached to is clicked.
 */
package com.brabelix.shops.user.activity.home;

import android.view.View;

class QrCodeResultCloseListener implements View.OnClickListener {
	
	final QrCodeResultActivity qrResultActivity;
	QrCodeResultCloseListener(QrCodeResultActivity qrResultActivity) {
		this.qrResultActivity = qrResultActivity;
	}
	
	@Override
	public void onClick(View view) {
		qrResultActivity.finish();
	}

}
