package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens results for a tapped sub-area.
 */
class AreaResultItemClickListener implements AdapterView.OnItemClickListener
{
	final SubAreaActivity activity;

	AreaResultItemClickListener (SubAreaActivity subActivity)
	{
		this.activity = subActivity;
	}

	public void onItemClick (AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// This indexes the same subAreaList the sub-area adapter was built from, so positions
		// match.
		Map localMap = (Map) this.activity.subAreaList.get(paramInt);
		Intent localIntent = new Intent();
		localIntent.setClass(this.activity, SubAreaResultActivity.class);
		// These are the same extras as the direct path, so the result screen gets one shape of
		// input either way.
		localIntent.putExtra("flag", this.activity.flag);
		localIntent.putExtra("area_id", (String) localMap.get("area_id"));
		localIntent.putExtra("area_name", (String) localMap.get("area_name"));
		this.activity.startActivity(localIntent);
	}
}
