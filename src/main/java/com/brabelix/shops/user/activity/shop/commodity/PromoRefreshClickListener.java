/*
 * Dialog button handler that shows a new LoadingDialog on the promotion activity and then starts
 * activity.startTask on a new thread.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

import com.brabelix.shops.user.view.LoadingDialog;

class PromoRefreshClickListener implements OnClickListener{
	
	final PromoCommoditysActivity activity;
	
	PromoRefreshClickListener(PromoCommoditysActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("================","=====执行=========");
		activity.loadingDialog = new LoadingDialog().create(activity, "");
		// The dialog is created and shown on the clicking thread before the task thread starts.
		activity.loadingDialog.show();
		Log.i("================","=====执行22=========");
		new Thread(activity.startTask).start();
	}

}
