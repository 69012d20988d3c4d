/*
 * Keeps the picture viewer's page counter in step with swiping by storing a one-based index on the
 * activity and showing it against the image count.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.widget.AdapterView;

/**
 * 当用户滑动图片时候 改变activity中当前序号以及当前滑动到第几张图片显示
 */
class PictureSelectedListener implements AdapterView.OnItemSelectedListener {
	final ShopPictureActivity activity;

	PictureSelectedListener(ShopPictureActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Adapter positions start at zero; e.g. selecting position 2 of 5 images sets position to
		// 3 and shows "3/5".
		activity.position = position + 1;
		activity.pageText.setText(activity.position+"/"+activity.images.size());
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
