/*
 * Dialog button handler that does nothing, so the dialog simply closes.
 */
package com.brabelix.shops.user.activity.main;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	NoOpClickListener(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
