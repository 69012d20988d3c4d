/*
 * Handles a tap on SubAreaActivity's top-level area list. It marks the tapped row in locationInfo,
 * then reads that entry's nested sub-area list. An entry with an empty sub-area list opens
 * SubAreaResultActivity for the area itself. In every case the second list view is rebound to the
 * new sub-area list.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.adapter.AreaNameAdapter;

import java.util.List;
import java.util.Map;

class AreaListItemClickListener implements AdapterView.OnItemClickListener
{
	final SubAreaActivity activity;

	AreaListItemClickListener (SubAreaActivity subareaActivity)
	{
		this.activity = subareaActivity;
	}

	public void onItemClick (AdapterView parent, View view, int position, long id)
	{
		/* 记录选择位置 */
		this.activity.locationInfo.setSelectedPosition (position);
		// Invalidating makes the list redraw, so the selection marker moves to the tapped row.
		this.activity.locationInfo.notifyDataSetInvalidated();

		Map areaEntry = (Map) this.activity.areaList.get(position);
		Map areaMap = (Map) areaEntry.get("area");
		// AreaResultItemClickListener indexes subAreaList by the row tapped in subAreaListView, so
		// this list and the adapter below must be replaced together.
		this.activity.subAreaList = ((List) areaEntry.get("area_list"));
		if (this.activity.subAreaList.size() == 0)
		{
			Intent intent = new Intent();
			intent.setClass(this.activity, SubAreaResultActivity.class);
			intent.putExtra("flag", this.activity.flag);
			intent.putExtra("area_id", (String) areaMap.get("area_id"));
			intent.putExtra("area_name", (String) areaMap.get("area_name"));
			this.activity.startActivity(intent);
		}
		this.activity.areaSelector = new AreaNameAdapter(this.activity, this.activity.subAreaList);
		this.activity.subAreaListView.setAdapter(this.activity.areaSelector);
	}
}
