/*
 * Pull-to-refresh handler for the system tab, querying the single 'system' type through
 * queryByType. Refresh resets systemPage to 1 and replaces systemItems, while load-more bumps
 * systemPage and appends, both through the shared typeFilter and loadedItems fields.
 */
package com.brabelix.shops.user.activity.message;

import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class SystemNewsRefreshListener implements PullRefreshListener {
	
	final MyNewsActivity activity;
	
	SystemNewsRefreshListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.systemItems.clear();
		activity.systemPage=1;
	    activity.typeFilter = "'system'";
	        activity.loadedItems = activity.queryByType(activity.systemPage,activity.typeFilter);
	        activity.systemList.onRefreshComplete();
		Log.i("size", String.valueOf(activity.loadedItems.size()));
		if(activity.loadedItems.size()>0){
			activity.systemItems.addAll(activity.loadedItems);
			activity.systemAdapter.notifyDataSetChanged();
		}else{
			// Notify even on an empty result, since systemItems was already cleared and the old
			// rows must disappear.
			activity.systemAdapter.notifyDataSetChanged();
			Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLoadMore() {
			// systemPage stays advanced when a page returns nothing, so the next pull asks for the
			// page after it.
			activity.systemPage++;
			activity.typeFilter = "'system'";
			 activity.loadedItems = activity.queryByType(activity.systemPage,activity.typeFilter);
			 activity.systemList.onLoadMoreComplete();
			if(activity.loadedItems.size()>0){
				activity.systemItems.addAll(activity.loadedItems);
				activity.systemAdapter.notifyDataSetChanged();
			}
	
	}

}
