/*
 * Handler that turns result codes from the group share background tasks into list updates. The
 * tasks fill the activity's photoItems buffer. Each success branch moves that buffer into
 * shareItems and then clears it, so the same page is never added twice.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.PostAdapter;

class GroupShareListHandler extends Handler {
	final GroupShareListActivity activity;

	GroupShareListHandler(GroupShareListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 加载失败
		if (msg.what == 336) {
			// On failure both the refresh and load-more indicators are stopped, since the message
			// does not say which request failed.
			activity.loadingDialog.dismiss();
			activity.shareListView.stopRefresh();
			activity.shareListView.stopLoadMore();
		}
		// 表示加载数据成功
		else if (msg.what == 337) {
			activity.loadingDialog.dismiss();
			activity.shareItems.addAll(activity.photoItems);
			activity.photoItems.clear();
			activity.shareAdapter = new PostAdapter(activity, activity.shareItems, activity.columnWidth,
					activity.itemHeight);
			activity.shareListView.setAdapter(activity.shareAdapter);
		}
		// 表示下拉刷新数据成功
		else if (msg.what == 338) {
			// An empty shareItems is treated as having no adapter yet, so a new PostAdapter is
			// built and attached instead of notifying; the clear here changes nothing.
			if (activity.shareItems.size() == 0) {
				activity.shareItems.clear();
				activity.shareItems.addAll(activity.photoItems);
				activity.photoItems.clear();
				activity.shareAdapter = new PostAdapter(activity, activity.shareItems, activity.columnWidth,
						activity.itemHeight);
				activity.shareListView.setAdapter(activity.shareAdapter);
			} else {
				activity.shareItems.clear();
				activity.shareItems.addAll(activity.photoItems);
				activity.photoItems.clear();
				activity.shareAdapter.notifyDataSetChanged();
			}
			activity.shareListView.stopRefresh();
		}
		// 表示上拉加载更多数据成功
		else if (msg.what == 339) {
			if (activity.shareItems.size() == 0) {
				activity.shareItems.addAll(activity.photoItems);
				activity.photoItems.clear();
				activity.shareAdapter = new PostAdapter(activity, activity.shareItems, activity.columnWidth,
						activity.itemHeight);
				activity.shareListView.setAdapter(activity.shareAdapter);
			} else {
				// Appending keeps earlier pages; for example, 10 shown rows plus 10 loaded rows
				// give 20 rows after notifyDataSetChanged.
				activity.shareItems.addAll(activity.photoItems);
				activity.photoItems.clear();
				activity.shareAdapter.notifyDataSetChanged();
			}
			activity.shareListView.stopLoadMore();
		}
	}
}
