/*
 * Runs on the thread that owns this Handler and applies the results that the loader and updater
 * Runnables signal with message codes 96 to 101. It dismisses dialogs, builds or notifies the list
 * adapter, and moves newly fetched commodities from the staging list promoItems into the shown
 * promoList. It also ends the pull list's refresh or load-more indicators.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PromoCommoditysHandler extends Handler {
	final PromoCommoditysActivity activity;

	PromoCommoditysHandler(PromoCommoditysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 96:
			activity.loadingDialog.dismiss();
			activity.adapter = new PromoCommodityAdapter2(activity,activity, activity.promoList);
			activity.listView.setAdapter(activity.adapter);			
			break;
		case 97:
			activity.loadingDialog.dismiss();
			activity.listView.onRefreshComplete();
			activity.listView.onLoadMoreComplete();
			break;
		// Refresh result: the shown list is cleared even when nothing arrived, then the staged
		// page replaces it.
		case 98:
			activity.promoList.clear();
			if (activity.promoItems != null && activity.promoItems.size() > 0) {
				activity.promoList.addAll(activity.promoItems);
				activity.adapter.notifyDataSetChanged();
				activity.promoItems.clear();
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			break;
		// Load-more result: staged items are appended, and an empty batch shows a toast saying
		// there are no more goods.
		case 99:
			if (activity.promoItems != null && activity.promoItems.size() > 0) {
				activity.promoList.addAll(activity.promoItems);
				activity.adapter.notifyDataSetChanged();
				activity.promoItems.clear();
			} else {
				if (activity.promoItems.size() == 0) {
					Toast.makeText(activity, "没有更多的商品", Toast.LENGTH_SHORT).show();
				}
			}
			activity.listView.onLoadMoreComplete();
			break;
		case 100:
			activity.loadingDialog.dismiss();
			activity.promoList.remove(activity.statusFilter);
			activity.adapter.notifyDataSetChanged();
			break;
		case 101:
			activity.loadingDialog.dismiss();
			Toast.makeText(activity, "取消失败", Toast.LENGTH_SHORT).show();
			
			break;
		}
	}

}
