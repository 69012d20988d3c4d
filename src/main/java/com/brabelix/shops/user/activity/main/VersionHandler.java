/*
 * Runs on the UI thread to finish SettingsFragment's update check. On 402 it dismisses the
 * progress dialog and compares the server's version_code with the installed one, prompting an
 * update if the server's is higher; on 403 it only dismisses the dialog.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.util.UpdateManager;
import com.brabelix.shops.user.util.VersionInfo;

class VersionHandler extends Handler{
	final SettingsFragment fragment;
	VersionHandler(SettingsFragment fragment){super();this.fragment=fragment;}
	@Override
	public void handleMessage(Message msg) {
		if(msg.what==402){
			fragment.progressDialog.dismiss();
			String  currentVersionCode=""+VersionInfo.getVersionCode(fragment.activity);
			String  newVersionCode = (String)fragment.versionInfo.get("version_code");
			// Server "12" minus installed "11" gives 1, so the prompt is shown; a difference of 0
			// or less shows a toast. A non-numeric code throws NumberFormatException.
			int info=Integer.parseInt(newVersionCode)-Integer.parseInt(currentVersionCode);
			if (info > 0) {			
				UpdateManager updateManager = new UpdateManager(fragment.activity);
				updateManager.showUpdatePrompt();
			}else{
				Toast.makeText(fragment.activity, "已是最新版", Toast.LENGTH_SHORT).show();
			}		
		}else if(msg.what==403){
			fragment.progressDialog.dismiss();
		}
	}
}
