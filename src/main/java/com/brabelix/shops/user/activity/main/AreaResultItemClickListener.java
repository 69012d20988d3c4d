/*
 * Opens SubAreaResultActivity for a tapped sub-area. It passes the activity's flag and the area_id
 * and area_name of the subAreaList entry at the tapped position, which relies on subAreaList being
 * the list bound to that view.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class AreaResultItemClickListener implements AdapterView.OnItemClickListener
{
	final SubAreaActivity activity;

	AreaResultItemClickListener (SubAreaActivity subActivity)
	{
		this.activity = subActivity;
	}

	public void onItemClick (AdapterView parent, View view, int position, long id)
	{
		Map subAreaMap = (Map) this.activity.subAreaList.get(position);
		Intent intent = new Intent();
		intent.setClass(this.activity, SubAreaResultActivity.class);
		intent.putExtra("flag", this.activity.flag);
		intent.putExtra("area_id", (String) subAreaMap.get("area_id"));
		intent.putExtra("area_name", (String) subAreaMap.get("area_name"));
		this.activity.startActivity(intent);
	}
}
