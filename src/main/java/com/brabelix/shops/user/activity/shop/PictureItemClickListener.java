/*
 * Tapping any picture, whichever item it is, closes ShopPictureActivity and plays the zoomout
 * animation as it leaves.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.R;

/**
 * 点击图片之后就返回 显示该照片所在位置 布局
 */
class PictureItemClickListener implements AdapterView.OnItemClickListener {
	final ShopPictureActivity activity;

	PictureItemClickListener(ShopPictureActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.finish();
		// Called right after finish() so this transition replaces the default one; 0 gives the
		// screen underneath no enter animation.
		activity.overridePendingTransition(0, R.anim.zoomout);
	}
}
