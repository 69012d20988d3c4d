/*
 * Applies the commodity list's background results on the handler's thread, keyed by message code.
 * 96 installs a new adapter after the first page, 98 swaps in refreshed pendingItems, and 99
 * appends load-more pendingItems. 97 ends loading after a failure, and 100 and 101 finish a
 * delete.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 更新界面的Handler
 */
class CommodityListHandler extends Handler {

	final MyShopCommoditysActivity activity;
	
	CommodityListHandler(MyShopCommoditysActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 96:
			activity.loadingDialog.dismiss();
			activity.adapter = new CommodityListAdapter(activity, activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
			break;
		case 97:
			activity.loadingDialog.dismiss();
			activity.listView.onRefreshComplete();
			activity.listView.onLoadMoreComplete();
			break;
		case 98:
			// items is cleared even when pendingItems is empty, so a refresh that returns no
			// products leaves an empty list.
			activity.items.clear();
			if (activity.pendingItems != null && activity.pendingItems.size() > 0) {
				activity.items.addAll(activity.pendingItems);
				activity.pendingItems.clear();
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			break;
		case 99:
			if (activity.pendingItems != null && activity.pendingItems.size() > 0) {
				activity.items.addAll(activity.pendingItems);
				activity.adapter.notifyDataSetChanged();
				activity.pendingItems.clear();
			} else {
				// An empty page still reaches this branch and brings up the no-more-commodities
				// toast.
				if (activity.pendingItems.size() == 0) {
					Toast.makeText(activity, "没有更多的商品", 0).show();
				}
			}
			activity.listView.onLoadMoreComplete();
			break;
		case 100:
			activity.deleteDialog.dismiss();
			// fetchCount holds the row index that DeleteClickListener saved when the delete was
			// requested.
			activity.items.remove(activity.fetchCount);
			activity.adapter.notifyDataSetChanged();
			break;
		case 101:
			activity.deleteDialog.dismiss();
			Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
