/*
 * Runs on the main thread and finishes a version check. For 400 it closes the dialog and compares
 * the installed version code with the one VersionCheckTask stored in versionInfo. For 401 it only
 * closes the dialog, and any other code is ignored.
 */
package com.brabelix.shops.user.activity.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.util.UpdateManager;
import com.brabelix.shops.user.util.VersionInfo;

/**
 * 消息处理器
 */
class AboutHandler extends Handler {
	
	final AboutActivity activity;
	
	AboutHandler(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		//成功
		if(msg.what == 400) {
			//关闭进度条
			activity.progressDialog.dismiss();
			
			//当前版本号
			int versionCode = VersionInfo.getVersionCode(activity);
			//获取服务器的版本号
			int newversionCode = Integer.parseInt((String)activity.versionInfo.get("version_code"));
			//检查版本更新
			if(newversionCode > versionCode) {
				//显示更新对话框
				UpdateManager manager = new UpdateManager(activity);
				// Reached only when the server code is strictly higher: installed 5 with server
				// "6" shows the prompt, while "5" or "4" falls through to the toast. parseInt
				// needs version_code to be a decimal string.
				manager.showUpdatePrompt();
			}	
			else {
				Toast.makeText(activity, "已是最新版", Toast.LENGTH_SHORT).show();
			}
		}
		//失败
		else if(msg.what == 401) {
			//关闭进度条
			activity.progressDialog.dismiss();
		}
	}
	
}
