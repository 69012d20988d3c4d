/*
 * Pull-to-refresh handler for the news tab, whose list covers the activity, news, shops, promo,
 * shop and envelope types. Refresh restarts at page 1 and replaces newsItems, while load-more
 * advances newsPage and appends. Both write the shared typeFilter and loadedItems fields on the
 * activity, then call notifyDataSetChanged on the adapter that wraps newsItems.
 */
package com.brabelix.shops.user.activity.message;

import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class MyNewsRefreshListener implements PullRefreshListener {
	
	final MyNewsActivity activity;
	
	MyNewsRefreshListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.newsItems.clear();
		activity.newsPage=1;
	    activity.typeFilter = "'activity','news','shops','promo','shop','envelope'";
	    
	        activity.loadedItems = activity.queryByTypes(activity.newsPage,activity.typeFilter);
	        activity.newsList.onRefreshComplete();
		Log.i("size", String.valueOf(activity.loadedItems.size()));
		if(activity.loadedItems.size()>0){
			activity.newsItems.addAll(activity.loadedItems);
			activity.newsAdapter.notifyDataSetChanged();
		}else{
			// Redraw even when the result is empty, because newsItems was already cleared above
			// and the list must stop showing the old rows.
			activity.newsAdapter.notifyDataSetChanged();
			Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLoadMore() {
			activity.newsPage++;
			activity.typeFilter = "'activity','news','shops','promo','shop','envelope'";
			 activity.loadedItems = activity.queryByTypes(activity.newsPage,activity.typeFilter);
			 activity.newsList.onLoadMoreComplete();
			Log.i("size", String.valueOf(activity.loadedItems.size()));
			if(activity.loadedItems.size()>0){
				activity.newsItems.addAll(activity.loadedItems);
				activity.newsAdapter.notifyDataSetChanged();
			}
	
	}

}
