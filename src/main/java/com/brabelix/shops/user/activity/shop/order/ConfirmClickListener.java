/*
 * Positive-button handler of the alert from showAlert: it closes the alert, shows a loading dialog
 * stored in updatingDialog, then runs updateStateTask on a new thread.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.content.DialogInterface;

import com.brabelix.shops.user.view.LoadingDialog;

//确认的对话框监听器
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final MyOrderActivity activity; //MyOrderActivity对象

	ConfirmClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss(); //关闭对话框
		
		// OrderHandler dismisses this dialog when the task reports back with message 35 or 36.
		activity.updatingDialog = new LoadingDialog().createDialog(activity,"");
		activity.updatingDialog.show();
		new Thread(activity.updateStateTask).start();
	}
}
