/*
 * Keeps the picture counter in step with the gallery selection, showing a one-based index over the
 * total.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 监听
 * 
 * 
 */
class GroupSharePictureSelectedListener implements AdapterView.OnItemSelectedListener {
	final GroupSharePictureActivity activity;

	GroupSharePictureSelectedListener(GroupSharePictureActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions are zero-based, so selecting the third of 5 images shows 3/5.
		activity.currentPosition = position + 1;
		activity.indexText.setText(new StringBuilder().append(activity.currentPosition).append("/")
				.append(activity.imageList.size()).toString());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
