/*
 * After every global layout pass, re-runs GroupDetailActivity.onScrollChanged with the scroll
 * view's current offset and prints that offset to standard output.
 */
package com.brabelix.shops.user.activity.group;

import android.view.ViewTreeObserver;

class GroupDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final GroupDetailActivity activity;

	GroupDetailLayoutListener(GroupDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {

		activity.onScrollChanged(activity.scrollView.getScrollY());
		System.out.println(activity.scrollView.getScrollY());

	}
}
