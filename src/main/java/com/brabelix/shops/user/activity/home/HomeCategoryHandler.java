/*
 * Merges replies from two data sources into the category list on the thread of the handler's
 * looper, for three flows: first load (17/18 from the nearby-shop task, 23/24 from the
 * business-search task), pull-to-refresh (19/20 and 25/32) and load-more (21/22 and 33/34). Each
 * flow has its own counter on the activity; every reply bumps it, a success moves its staged list,
 * secondPageItems or thirdPageItems, into firstPageItems, and at two replies the flow ends and its
 * counter returns to 0.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.adapter.ProductAdapter;

class HomeCategoryHandler extends Handler {

	final HomeCategoryActivity activity;

	/**
	 * Set when the first refresh reply was a success and already cleared firstPageItems; read and
	 * reset by the second refresh reply of the round.
	 */
	private boolean refreshCleared;

	HomeCategoryHandler(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 首次加载：两个数据源各返回一次后才显示列表
		if (msg.what == 17) {
			// Example: 18 arrives first (count 1, nothing shown), then 17 (count 2), so the dialog
			// closes and the adapter is built from the shops of 17 alone.
			activity.firstCount++;
			if (activity.firstCount == 1) {// 只有一个数据源返回
				activity.firstPageItems.addAll(activity.secondPageItems);
				activity.secondPageItems.clear();
			} else if (activity.firstCount == 2) { // 两个数据源都已返回
				activity.loadingDialog.dismiss();
				activity.firstPageItems.addAll(activity.secondPageItems);
				activity.secondPageItems.clear();
				// 商品列表适配器
				activity.listAdapter = new ProductAdapter(
						activity,
						activity.firstPageItems);
				// 将适配器设置给列表
				activity.listView.setAdapter(activity.listAdapter);
				// 计数器重置
				activity.firstCount = 0;
			}
		} else if (msg.what == 18) {
			// A failure adds nothing; if both replies fail, the adapter is still built over
			// whatever firstPageItems holds, and the dialog closes.
			activity.firstCount++;
			if (activity.firstCount == 2) { // 两个数据源都已返回
				activity.loadingDialog.dismiss();
				// 商品列表适配器
				activity.listAdapter = new ProductAdapter(
						activity,
						activity.firstPageItems);
				// 将适配器设置给列表
				activity.listView.setAdapter(activity.listAdapter);
				// 计数器重置
				activity.firstCount = 0;
			}
		} else if (msg.what == 23) {
			activity.firstCount++;
			if (activity.firstCount == 1) {// 只有一个数据源返回
				// thirdPageItems was assigned by the business-search task, so clearing it empties
				// that returned list after its items are copied.
				activity.firstPageItems.addAll(activity.thirdPageItems);
				activity.thirdPageItems.clear();
			} else if (activity.firstCount == 2) { // 两个数据源都已返回
				activity.loadingDialog.dismiss();
				activity.firstPageItems.addAll(activity.thirdPageItems);
				activity.thirdPageItems.clear();
				// 商品列表适配器
				activity.listAdapter = new ProductAdapter(
						activity,
						activity.firstPageItems);
				// 将适配器设置给列表
				activity.listView.setAdapter(activity.listAdapter);
				// 计数器重置
				activity.firstCount = 0;
			}
		} else if (msg.what == 24) {
			activity.firstCount++;
			if (activity.firstCount == 2) { // 两个数据源都已返回
				activity.loadingDialog.dismiss();
				// 商品列表适配器
				activity.listAdapter = new ProductAdapter(
						activity,
						activity.firstPageItems);
				// 将适配器设置给列表
				activity.listView.setAdapter(activity.listAdapter);
				// 计数器重置
				activity.firstCount = 0;
			}
		} else if (msg.what == 19) {
			activity.secondCount++;
			if (activity.secondCount == 1) {// 只有一个数据源返回，替换旧数据
				// The first successful refresh reply drops the old rows. The second reply appends,
				// or drops them itself if the first reply failed, so only fresh data remains.
				activity.firstPageItems.clear();
				refreshCleared = true;
				activity.firstPageItems.addAll(activity.secondPageItems);
				activity.secondPageItems.clear();
			} else if (activity.secondCount == 2) { // 两个数据源都已返回
				// Example: 20 arrives first (count 1, nothing cleared), then 19 (count 2);
				// refreshCleared is false, so the old rows are cleared here before the new ones
				// are added.
				if (!refreshCleared) {
					activity.firstPageItems.clear();
				}
				refreshCleared = false;
				activity.firstPageItems.addAll(activity.secondPageItems);
				activity.secondPageItems.clear();
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束下拉刷新
				activity.listView.stopRefresh();
				// 计数器重置
				activity.secondCount = 0;
			}
			Log.i("==============","68正确--"+activity.secondCount+"--"+activity.firstPageItems.size());
		} else if (msg.what == 20) {
			activity.secondCount++;
			if (activity.secondCount == 2) { // 两个数据源都已返回
				// Reset so the next refresh round starts with no clear recorded.
				refreshCleared = false;
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束下拉刷新
				activity.listView.stopRefresh();
				// 计数器重置
				activity.secondCount = 0;
			}
		} else if (msg.what == 25) {
			activity.secondCount++;
			if (activity.secondCount == 1) {// 只有一个数据源返回，替换旧数据
				activity.firstPageItems.clear();
				refreshCleared = true;
				activity.firstPageItems.addAll(activity.thirdPageItems);
				activity.thirdPageItems.clear();
			} else if (activity.secondCount == 2) { // 两个数据源都已返回
				// Same rule as for 19: the second reply clears the old rows only if the first
				// reply did not.
				if (!refreshCleared) {
					activity.firstPageItems.clear();
				}
				refreshCleared = false;
				activity.firstPageItems.addAll(activity.thirdPageItems);
				activity.thirdPageItems.clear();
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束下拉刷新
				activity.listView.stopRefresh();
				// 计数器重置
				activity.secondCount = 0;
			}
			Log.i("==============","dazhong正确--"+activity.secondCount+"--"+activity.firstPageItems.size());
		} else if (msg.what == 32) {
			activity.secondCount++;
			if (activity.secondCount == 2) { // 两个数据源都已返回
				refreshCleared = false;
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束下拉刷新
				activity.listView.stopRefresh();
				// 计数器重置
				activity.secondCount = 0;
			}
		} else if (msg.what == 21) {
			activity.thirdCount++;
			// Load-more keeps the existing rows and appends each successful page in reply order.
			if (activity.thirdCount == 1) {// 只有一个数据源返回
				activity.firstPageItems.addAll(activity.secondPageItems);
				activity.secondPageItems.clear();
			} else if (activity.thirdCount == 2) { // 两个数据源都已返回
				activity.firstPageItems.addAll(activity.secondPageItems);
				activity.secondPageItems.clear();
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束加载更多
				activity.listView.stopLoadMore();
				// 计数器重置
				activity.thirdCount = 0;
			}
		} else if (msg.what == 22) {
			activity.thirdCount++;
			// If both load-more replies fail, the list is redrawn unchanged and the load-more
			// state still ends.
			if (activity.thirdCount == 2) { // 两个数据源都已返回
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束加载更多
				activity.listView.stopLoadMore();
				// 计数器重置
				activity.thirdCount = 0;
			}
		} else if (msg.what == 33) {
			activity.thirdCount++;
			if (activity.thirdCount == 1) {// 只有一个数据源返回
				activity.firstPageItems.addAll(activity.thirdPageItems);
				activity.thirdPageItems.clear();
			} else if (activity.thirdCount == 2) { // 两个数据源都已返回
				activity.firstPageItems.addAll(activity.thirdPageItems);
				activity.thirdPageItems.clear();
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束加载更多
				activity.listView.stopLoadMore();
				// 计数器重置
				activity.thirdCount = 0;
			}
		} else if (msg.what == 34) {
			activity.thirdCount++;
			if (activity.thirdCount == 2) { // 两个数据源都已返回
				// 刷新列表
				activity.listAdapter.notifyDataSetChanged();
				// 结束加载更多
				activity.listView.stopLoadMore();
				// 计数器重置
				activity.thirdCount = 0;
			}
		}
	}
}
