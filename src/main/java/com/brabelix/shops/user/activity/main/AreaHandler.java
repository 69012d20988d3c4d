/*
 * Applies the outcome of AreaLoadTask to SubAreaActivity on the thread that created this handler.
 * The loading dialog is dismissed for every message. Code 1408 binds the top-level areas to the
 * left list with row 0 selected, and 1409 shows a short error toast.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.AreaNameAdapter;
import com.brabelix.shops.user.adapter.SelectableAreaAdapter;

import java.util.List;
import java.util.Map;

class AreaHandler extends Handler {

	final SubAreaActivity activity;
	
	AreaHandler(SubAreaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch(msg.what) {
		case 1408:
			activity.locationInfo = new SelectableAreaAdapter(activity, activity.areaList);
			activity.locationInfo.setSelectedPosition(0);
			activity.areaListView.setAdapter(activity.locationInfo);
			// With an empty areaList, the left list gets an empty adapter and the sub-area list
			// keeps whatever adapter it had.
			if(activity.areaList.size() > 0) {
				// Each entry is the map built by AreaLoadTask, whose area_list key holds the
				// children of that area.
				Map<String, Object> map = (Map<String, Object>) activity.areaList.get(0);
				activity.subAreaList = (List<Map<String, String>>) map.get("area_list");
				activity.areaSelector = new AreaNameAdapter(activity, activity.subAreaList);
				activity.subAreaListView.setAdapter(activity.areaSelector);
			}
			break;
		case 1409:
			Toast.makeText(activity, "不好意思，出错了", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
