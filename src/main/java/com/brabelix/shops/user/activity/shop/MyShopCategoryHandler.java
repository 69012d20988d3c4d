/*
 * Receives category-load results on the thread that created it. Each message dismisses the loading
 * dialog and, once loading is set, stops the pull-refresh. Code 512 appends the list carried in
 * msg.obj, while 256 and 1280 only show a toast.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.ModuleAdapter;

import java.util.List;

class MyShopCategoryHandler extends Handler{
	
	final MyShopCategoryActivity activity;
	
	MyShopCategoryHandler(MyShopCategoryActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if(activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
		if(activity.loading == true){
			activity.listView.stopRefresh();
		}
		switch(msg.what){
			case 512: //分类列表
				activity.items.addAll((List) msg.obj);
				break;
			case 256: //没有分类
				Toast.makeText(activity, "赶快添加一个分类吧", Toast.LENGTH_SHORT).show();
				break;
			case 1280: //请求异常
				Toast.makeText(activity, "请求异常", Toast.LENGTH_SHORT).show();
				break;
		}
		// The adapter is rebuilt over items for every message code, so the list always redraws.
		// Setting loading afterward makes each later message stop the refresh indicator.
		activity.adapter = new ModuleAdapter(activity, activity.items);
		activity.listView.setAdapter(activity.adapter);
		activity.loading=true;
	}
}
