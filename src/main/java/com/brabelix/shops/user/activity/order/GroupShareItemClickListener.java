/*
 * Item click listener for the group share list; it holds the list activity but does nothing on a
 * click.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 监听
 * 
 * 
 */
class GroupShareItemClickListener implements AdapterView.OnItemClickListener {
	final GroupShareListActivity activity;

	GroupShareItemClickListener(GroupShareListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
