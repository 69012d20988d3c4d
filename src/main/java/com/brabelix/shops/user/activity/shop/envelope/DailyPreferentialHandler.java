/*
 * Applies the results posted by the worker tasks. Codes 0x200 and 0x202 move nearbyEnvelopesCache
 * into dailyEnvelopes and the daily list, while 0x300 and 0x320 display fetchedEnvelopes through
 * the nearby list. The remaining known codes show a toast. Every message first dismisses the
 * activity's progress dialog if one exists.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.ProductListAdapter;

/**
 * 每日特惠消息处理
 */
class DailyPreferentialHandler extends Handler {

	final DailyPreferentialActivity activity;

	DailyPreferentialHandler(DailyPreferentialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
			case 0x150:
				Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
				break;
			case 0x200:
				// Page 1 means a refresh, so a new adapter is built over the whole list. Later
				// pages only append and notify the existing dailyAdapter, which must already have
				// been created by a page-1 or 0x202 pass.
				if(activity.dailyPage == 1){
					this.activity.dailyListView.onRefreshComplete();
					activity.dailyEnvelopes.addAll(activity.nearbyEnvelopesCache);
					activity.dailyAdapter = new ProductListAdapter(activity, activity.dailyEnvelopes);
					activity.dailyListView.setAdapter(activity.dailyAdapter);
				}else{
					// An empty page still closes the load-more footer but leaves the list
					// unchanged.
					if(activity.nearbyEnvelopesCache.size() == 0){
						activity.dailyListView.onLoadMoreComplete();
					}else{
						activity.dailyEnvelopes.addAll(activity.nearbyEnvelopesCache);
						activity.dailyListView.onLoadMoreComplete();
						activity.dailyAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 0x202:
				if(activity.nearbyEnvelopesCache.size() == 0){
					Toast.makeText(activity, "附近暂时没有优惠", Toast.LENGTH_SHORT).show();
				}else{
					activity.dailyEnvelopes.addAll(activity.nearbyEnvelopesCache);
					activity.dailyAdapter = new ProductListAdapter(activity, activity.dailyEnvelopes);
					activity.dailyListView.setAdapter(activity.dailyAdapter);
				}
				break;
			case 0x204:
				Toast.makeText(activity, "请求异常", Toast.LENGTH_SHORT).show();
				break;
			case 0x301:
				Toast.makeText(activity, "附近暂时没有优惠", Toast.LENGTH_SHORT).show();
				break;
			case 0x300:
				activity.showEnvelopes();
				break;
			case 0x320:
				// On page 1 the refresh listener has hidden topLayout, so it is shown again here
				// and showEnvelopes redraws the list. On later pages fetchedEnvelopes is appended
				// to nearbyEnvelopes, but only when it is non-empty.
				if(activity.nearbyPage == 1){
					activity.topLayout.setVisibility(View.VISIBLE);
					activity.nearbyListView.onRefreshComplete();
					activity.showEnvelopes();
				}else{
					activity.nearbyListView.onLoadMoreComplete();
					if(activity.fetchedEnvelopes.size()>0){
						activity.nearbyEnvelopes.addAll(activity.fetchedEnvelopes);
						activity.nearbyAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 0x303:
				Toast.makeText(activity, "请求出错", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
	
}
