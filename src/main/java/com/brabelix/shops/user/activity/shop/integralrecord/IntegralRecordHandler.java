/*
 * Applies load results on the UI thread. Code 529 means the loader put a page into pendingRecords,
 * and 528 means the request or parsing failed. The first result of either kind creates the adapter
 * over records and attaches it. After that, page 1 replaces records and ends the pull-refresh,
 * while later pages append and end load-more.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class IntegralRecordHandler extends Handler {

	final IntegralRecordActivity activity;

	IntegralRecordHandler(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (msg.what == 528) { //加载失败
			if (activity.firstLoad == true) {
				activity.firstLoad = false;
				activity.adapter = new IntegralRecordAdapter(activity,
						activity.records);
				activity.recordList.setAdapter(activity.adapter);
			} else {
				if (activity.pageNo == 1) {
					activity.recordList.stopRefresh();
				} else {
					// A failed load-more steps pageNo back by one. For example, if page 3 fails,
					// pageNo returns to 2 and the next pull asks for page 3 again.
					activity.pageNo--;
					activity.recordList.stopLoadMore();
				}
			}
		} else if (msg.what == 529) { //加载成功
			if (activity.firstLoad == true) {
				activity.firstLoad = false;
				if (activity.pendingRecords.size() == 0) {
					Toast.makeText(activity, "没有找到B币消费记录", Toast.LENGTH_LONG)
							.show();
				}
				// Copying and then clearing pendingRecords leaves it empty for the next load, so a
				// page is never added twice.
				activity.records.clear();
				activity.records.addAll(activity.pendingRecords);
				activity.pendingRecords.clear();
				activity.adapter = new IntegralRecordAdapter(activity,
						activity.records);
				activity.recordList.setAdapter(activity.adapter);
			} else {
				if (activity.pageNo == 1) {
					// An empty refreshed result still replaces records, which empties the list and
					// shows the not-found toast.
					if (activity.pendingRecords.size() == 0) {
						Toast.makeText(activity, "没有找到B币消费记录", Toast.LENGTH_LONG)
								.show();
					}
					activity.records.clear();
					activity.records.addAll(activity.pendingRecords);
					activity.pendingRecords.clear();
					// The adapter holds this same records list, so notifying it is enough after
					// the first load.
					activity.adapter.notifyDataSetChanged();
					activity.recordList.stopRefresh();
				} else {
					activity.records.addAll(activity.pendingRecords);
					activity.pendingRecords.clear();
					activity.adapter.notifyDataSetChanged();
					activity.recordList.stopLoadMore();
				}
			}

		}

	}
}
