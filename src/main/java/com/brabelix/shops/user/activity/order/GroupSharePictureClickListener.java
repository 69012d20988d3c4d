/*
 * Closes the full-screen group picture view when any picture is tapped, finishing with a shrink
 * exit animation.
 */
package com.brabelix.shops.user.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.R;

class GroupSharePictureClickListener implements AdapterView.OnItemClickListener {
	final GroupSharePictureActivity activity;

	GroupSharePictureClickListener(GroupSharePictureActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.finish();
		// Must follow finish to replace the default exit transition; 0 means no enter animation.
		activity.overridePendingTransition(0, R.anim.scale_very_small);
	}
}
