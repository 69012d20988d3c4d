/*
 * Merges each page delivered by MyShopMembersLoadTask into the list. On 512 the page in items is
 * appended to pendingItems, the list the adapter shows.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.FriendAdapter;

class MyShopMembersHandler extends Handler {
	
	MyShopMembersActivity activity;
	
	MyShopMembersHandler(MyShopMembersActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 512:
			activity.pendingItems.addAll(activity.items);
			Log.i("users", activity.items.size() + "");
			Log.i("usersAll", activity.pendingItems.size() + "");
			// The first success, with refreshing still false, creates the adapter and sets
			// refreshing. Later pages only notify the adapter and close the refresh or load-more
			// indicator, chosen by pageNumber.
			if (activity.refreshing && activity.pageNumber == 1) {
				activity.listView.onRefreshComplete();
				activity.adapter.notifyDataSetChanged();
			} else if (activity.refreshing && activity.pageNumber > 1) {
				activity.listView.onLoadMoreComplete();
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapter = new FriendAdapter(activity, activity.pendingItems);
				activity.listView.setAdapter(activity.adapter);
				activity.refreshing = true;
			}
			break;
		case 1280:
			Toast.makeText(activity, "请求异常", Toast.LENGTH_SHORT).show();
			if (activity.refreshing && activity.pageNumber == 1) {
				activity.listView.onRefreshComplete();
			} else if (activity.refreshing && activity.pageNumber > 1) {
				activity.listView.onLoadMoreComplete();
				// Undoing the increment from onLoadMore makes the next load-more ask for the same
				// page again. For example, if page 3 fails, pageNumber returns to 2 and the next
				// pull requests 3.
				activity.pageNumber--;
			}
			break;
		}
	}

}
