/*
 * Dialog button handler that sends MainActivity's task to the background instead of closing it.
 */
package com.brabelix.shops.user.activity.main;

import android.content.DialogInterface;

class MoveToBackClickListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	MoveToBackClickListener(MainActivity activity){this.activity=activity;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.moveTaskToBack(false);
	}
}
