/*
 * Applies the outcome of a record-list load. Code 529 means the loader filled pageRecords, and 528
 * means the request or parsing failed. The loader writes only pageRecords; this handler moves them
 * into records, which the adapter shows, and clears the buffer for the next page. firstLoad
 * decides between creating the adapter and notifying it. page decides whether the refresh or the
 * load-more indicator is closed.
 */
package com.brabelix.shops.user.activity.integral;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.PointRecordAdapter;

class RecordListHandler extends Handler {
	final IntegralRecordActivity activity;
	
	RecordListHandler(IntegralRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		
		if (msg.what == 528) {
			if (activity.firstLoad) {
				activity.firstLoad = false;
				// On a failed first load the adapter is still created over the current records, so
				// the list is bound either way.
				activity.adapter = new PointRecordAdapter(activity, activity.records);
				activity.recordList.setAdapter(activity.adapter);
			} else {
				if (activity.page == 1) {
					activity.recordList.onRefreshComplete();
				} else {
					activity.recordList.onLoadMoreComplete();
				}
			}
		} else if (msg.what == 529) {
			if (activity.firstLoad) {
				activity.firstLoad = false;
				// The empty notice appears only for page 1 results, never when a later page comes
				// back empty.
				if (activity.pageRecords.size() == 0) {
					Toast.makeText(activity, "没有找到B币消费记录", Toast.LENGTH_LONG).show();
				}
				activity.records.clear();
				activity.records.addAll(activity.pageRecords);
				activity.pageRecords.clear();
				
				activity.adapter = new PointRecordAdapter(activity, activity.records);
				activity.recordList.setAdapter(activity.adapter);
			} else {
				if (activity.page == 1) {
					if (activity.pageRecords.size() == 0) {
						Toast.makeText(activity, "没有找到B币消费记录", Toast.LENGTH_LONG).show();
					}
					// A refresh replaces the list. Example: 20 rows on screen and a page 1 reply
					// of 3 leaves 3 rows.
					activity.records.clear();
					activity.records.addAll(activity.pageRecords);
					activity.pageRecords.clear();
					
					activity.adapter.notifyDataSetChanged();
					activity.recordList.onRefreshComplete();
				} else {
					// Later pages append. Example: 20 rows and a page 2 reply of 10 gives 30 rows.
					activity.records.addAll(activity.pageRecords);
					activity.pageRecords.clear();
					activity.adapter.notifyDataSetChanged();
					activity.recordList.onLoadMoreComplete();
				}
			}
		}
	}
	
}
