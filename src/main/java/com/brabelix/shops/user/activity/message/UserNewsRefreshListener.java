/*
 * Pull-to-refresh handler for the user tab, querying the 'user' type into shopItems with shopPage
 * as its page counter. Refresh restarts at page 1 and replaces the rows, while load-more advances
 * the page and appends only a non-empty result.
 */
package com.brabelix.shops.user.activity.message;

import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class UserNewsRefreshListener implements PullRefreshListener {
	
	final MyNewsActivity activity;
	
	UserNewsRefreshListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.shopItems.clear();
		activity.shopPage=1;
	    activity.typeFilter = "'user'";
	        activity.loadedItems = activity.queryByType(activity.shopPage,activity.typeFilter);
	        activity.shopList.onRefreshComplete();
		Log.i("size", String.valueOf(activity.loadedItems.size()));
		if(activity.loadedItems.size()>0){
			activity.shopItems.addAll(activity.loadedItems);
			activity.shopAdapter.notifyDataSetChanged();
		}else{
			// Redraw after the clear even when nothing came back, then tell the user with a toast.
			activity.shopAdapter.notifyDataSetChanged();
			Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLoadMore() {
			activity.shopPage++;
			activity.typeFilter = "'user'";
			 activity.loadedItems = activity.queryByType(activity.shopPage,activity.typeFilter);
			 activity.shopList.onLoadMoreComplete();
			// An empty page adds nothing and leaves the adapter untouched.
			if(activity.loadedItems.size()>0){
				activity.shopItems.addAll(activity.loadedItems);
				activity.shopAdapter.notifyDataSetChanged();
			}
	
	}

}
