/*
 * A Scroller that ignores any requested duration and always animates over the duration field, 1000
 * ms, so every page turn moves at the same slower speed.
 */
package com.brabelix.shops.user.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 放慢翻页动画的 Scroller（轮播图用）
 */
public class SlowScroller extends Scroller {

	/** 翻页动画时长（毫秒） */
	private int duration = 1000;

	public SlowScroller(Context context) {
		super(context);
	}

	public SlowScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration argument is discarded.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
