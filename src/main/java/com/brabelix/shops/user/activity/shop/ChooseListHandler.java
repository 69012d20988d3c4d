/*
 * Receives the outcome of ParentBaseLoader or SecondaryClassLoader and updates the choice list. On
 * success it builds a new TextListAdapter over activity.shops; for no data or a network failure it
 * shows a toast.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.TextListAdapter;

class ChooseListHandler extends Handler{

	public static final int NETWORK_FAIL = 0x500;
	public static final int LOAD_LIST_DONE = 0x200;
	public static final int LOAD_LIST_NODATA = 0x201;

	final CreateShopChooseListActivity activity;
	
	ChooseListHandler(CreateShopChooseListActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading dialog is dismissed for every message, including codes the switch ignores.
		if(activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
		switch(msg.what){
		case LOAD_LIST_DONE:
			activity.adapter=new TextListAdapter(activity, activity.shops);
			activity.listView.setAdapter(activity.adapter);
			break;
		case LOAD_LIST_NODATA:
			Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
			break;
		case NETWORK_FAIL:
			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	
	
}
