/*
 * Dialog button handler that finishes MainActivity and then kills the app's own process, ending
 * everything rather than just the screen.
 */
package com.brabelix.shops.user.activity.main;

import android.content.DialogInterface;
import android.os.Process;

class ExitClickListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	ExitClickListener(MainActivity activity){this.activity=activity;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		Process.killProcess(Process.myPid());// 杀死当前进程.
		
	}
}
