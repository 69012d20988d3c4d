/*
 * Applies search results to QueryResultActivity on the thread that created this handler. Each
 * success code moves filteredShops into shops and then empties filteredShops. 529 from the initial
 * search builds a new adapter, 530 from a refresh replaces shops, and 531 from a load-more appends
 * to it. 528 shows a network toast and closes both pull indicators.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.ShopItemAdapter;

class ResultHandler extends Handler {

	final QueryResultActivity activity;
	
	ResultHandler(QueryResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 529:
			activity.loadingDialog.dismiss();
			// When nothing was found, shops is left unchanged and no adapter is set, so only the
			// toast appears.
			if(activity.filteredShops.size() == 0) {
				Toast.makeText(activity, "非常抱歉，没有搜索到相关信息", Toast.LENGTH_SHORT).show();
			} else {
				activity.shops.addAll(activity.filteredShops);
				activity.filteredShops.clear();
				activity.adapter = new ShopItemAdapter(activity, activity.shops);
				activity.resultList.setAdapter(activity.adapter);
			}
			break;
		case 528:
			activity.loadingDialog.dismiss();
			Toast.makeText(activity, "亲，网络异常，请检查网络设置", Toast.LENGTH_LONG).show();
			activity.resultList.onRefreshComplete();
			activity.resultList.onLoadMoreComplete();
			break;
		case 530:
			// An empty shops list may mean that 529 found nothing and set no adapter, so a new
			// adapter is built instead of notifying the current one.
			if(activity.shops.size() == 0) {
				activity.shops.addAll(activity.filteredShops);
				activity.filteredShops.clear();
				activity.adapter = new ShopItemAdapter(activity, activity.shops);
				activity.resultList.setAdapter(activity.adapter);
			} else {
				// Clearing first makes a refresh replace the list: 20 shown items and 10 refreshed
				// ones leave 10 rows.
				activity.shops.clear();
				activity.shops.addAll(activity.filteredShops);
				activity.filteredShops.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.resultList.onRefreshComplete();
			break;
		case 531:
			if(activity.shops.size() == 0) {
				activity.shops.addAll(activity.filteredShops);
				activity.filteredShops.clear();
				activity.adapter = new ShopItemAdapter(activity, activity.shops);
				activity.resultList.setAdapter(activity.adapter);
			} else {
				// Appending keeps the earlier pages: 20 shown items plus 10 loaded ones give 30
				// rows.
				activity.shops.addAll(activity.filteredShops);
				activity.filteredShops.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.resultList.onLoadMoreComplete();
			break;
		}
	}

}
