package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.adapter.AreaNameAdapter;

import java.util.List;
import java.util.Map;

/**
 * Handles a tap on the top-level area list. It highlights the tapped row, then either opens
 * results directly or fills the sub-area list.
 */
class AreaListItemClickListener implements AdapterView.OnItemClickListener
{
	final SubAreaActivity activity;

	AreaListItemClickListener (SubAreaActivity subareaActivity)
	{
		this.activity = subareaActivity;
	}

	public void onItemClick (AdapterView paramAdapterView, View paramView, int i, long paramLong)
	{
		/* 记录选择位置 */
		this.activity.locationInfo.setSelectedPosition (i);
		// Invalidating the data set makes the list redraw, so the new selected position shows.
		this.activity.locationInfo.notifyDataSetInvalidated();

		Map localMap1 = (Map) this.activity.areaList.get(i);
		Map localMap2 = (Map) localMap1.get("area");
		this.activity.subAreaList = ((List) localMap1.get("area_list"));
		// The entry must contain "area_list". An area with no sub-areas opens results straight
		// away, using the area's own id and name.
		if (this.activity.subAreaList.size() == 0)
		{
			Intent localIntent = new Intent();
			localIntent.setClass(this.activity, SubAreaResultActivity.class);
			localIntent.putExtra("flag", this.activity.flag);
			localIntent.putExtra("area_id", (String) localMap2.get("area_id"));
			localIntent.putExtra("area_name", (String) localMap2.get("area_name"));
			this.activity.startActivity(localIntent);
		}
		// This runs even when the list is empty, so the sub-area list is cleared rather than left
		// showing the previous area.
		this.activity.areaSelector = new AreaNameAdapter(this.activity, this.activity.subAreaList);
		this.activity.subAreaListView.setAdapter(this.activity.areaSelector);
	}
}
