/*
 * Runs on the thread that owns this handler and turns upload messages into activity actions: what
 * 1 starts uploadCommodity, 2 reports the finished upload, and 4 and 5 set the progress bar's
 * maximum and current value from arg1.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.util.ImageUploader;

class AddCommodityHandler extends Handler {

	AddCommodityActivity activity;

	AddCommodityHandler(AddCommodityActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.uploadCommodity();
			break;
		/* 上传结束：记录结果，成功时返回 */
		case 2:
			Log.i("upload_done", "响应码：" + msg.arg1 + "\n" + "响应信息：" + msg.obj + "\n" + "耗时："
					+ ImageUploader.getElapsedSeconds() + "秒");
			// Success needs both arg1 equal to 1 and a response text that contains "success".
			// Result code 5 is then returned with the activity's own intent.
			if (msg.arg1 == 1 && msg.obj.toString().contains("success")) {
				activity.setResult(5, activity.getIntent());
				activity.finish();
			} else {
				Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 4:
			activity.progressBar.setMax(msg.arg1);
			break;
		case 5:
			activity.progressBar.setProgress(msg.arg1);
			break;
		}
		super.handleMessage(msg);
	}
}
