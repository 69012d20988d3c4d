/*
 * Applies PushTask's outcome on the UI thread. Every message dismisses the loading dialog. Code
 * 512 shows the server text and resets the selection, 513 shows the server text, and 1280 shows a
 * fixed network-error toast.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * 推送结果消息处理
 * 
 *
 */
class PushResultHandler extends Handler {

	final PushCommodityActivity activity;
	
	PushResultHandler(PushCommodityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// 关闭进度条
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		switch (msg.what) {
			case 512: // 推送成功
				String pushData = (String) msg.obj;
				Toast.makeText(activity, pushData,
						Toast.LENGTH_LONG).show();
				// 刷新表单
				activity.selectedUsers.clear();
				activity.selectedCommodity = null;
				// 刷新用户列表
				activity.userAdapter.notifyDataSetChanged();
				// 隐藏添加商品
				activity.commodityLayout.setVisibility(View.GONE);
				activity.pushTipText.setVisibility(View.GONE);
				break;
			case 513: // 推送失败
				pushData = (String) msg.obj;
				Toast.makeText(activity, pushData,
						Toast.LENGTH_LONG).show();
				break;
			case 1280: // 服务器连接失败
				pushData = (String) msg.obj;
				Toast.makeText(activity, "网络错误", Toast.LENGTH_LONG)
						.show();
				break;
		}
	}

}
