/*
 * Applies the list screen's loading results on the handler's thread. Worker tasks parse a page
 * into activity.commodityList, a staging list, and post a code. Here the staged items move into
 * activity.commodities, the list behind the adapter, and the staging list is emptied for the next
 * load. Code 336 reports any failed load.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.ShopItemAdapter;

/**
 * 本类是CommodityListActivity的控件管理handler
 *
 */
class ListHandler extends Handler {
	
	/** 持有外部类引用 */
	private final CommodityListActivity activity;
	
	ListHandler(CommodityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 336) {
			//隐藏加载框
			activity.loadingDialog.dismiss();
			activity.listView.refreshComplete();
			activity.listView.loadMoreComplete();
		}
		//第一次加载的时候：获取第一页数据
		else if (msg.what == 337) {
			activity.loadingDialog.dismiss();
			activity.commodities.addAll(activity.commodityList);
			activity.commodityList.clear();
			activity.adapter = new ShopItemAdapter(activity, activity.commodities);
			activity.listView.setAdapter(activity.adapter);
		}
		//刷新的时候执行，更新数据
		else if (msg.what == 338) {
			//列表为空时新建适配器
			if (activity.commodities.size() == 0) {
				activity.commodities.clear();
				activity.commodities.addAll(activity.commodityList);
				//清空分页数据
				activity.commodityList.clear();
				activity.adapter = new ShopItemAdapter(activity, activity.commodities);
				activity.listView.setAdapter(activity.adapter);
			}
			//否则替换数据并通知适配器
			else {
				activity.commodities.clear();
				activity.commodities.addAll(activity.commodityList);
				//清空分页数据
				activity.commodityList.clear();
				// The adapter wraps this same commodities list, so refilling it in place and
				// notifying is enough; a new adapter is created only when the list was empty.
				activity.adapter.notifyDataSetChanged();
			}
			//结束刷新状态
			activity.listView.refreshComplete();
		}
		//加载更多的时候执行，更新数据
		else if (msg.what == 339) {
			//列表为空时新建适配器
			if (activity.commodities.size() == 0) {
				activity.commodities.addAll(activity.commodityList);
				//清空分页数据
				activity.commodityList.clear();
				activity.adapter = new ShopItemAdapter(activity, activity.commodities);
				activity.listView.setAdapter(activity.adapter);
			}
			//否则追加数据并通知适配器
			else {
				activity.commodities.addAll(activity.commodityList);
				//清空分页数据
				activity.commodityList.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.listView.loadMoreComplete();
		}
	}
}
