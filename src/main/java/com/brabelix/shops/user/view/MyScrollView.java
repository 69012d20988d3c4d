/*
 * After each scroll change, passes only the new vertical offset to the single OnScrollListener;
 * the horizontal and old offsets are dropped. With no listener set, it behaves as a plain
 * ScrollView.
 */
package com.brabelix.shops.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把纵向滚动距离交给 OnScrollListener 的 ScrollView
 */
public class MyScrollView extends ScrollView {

	private OnScrollListener onScrollListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Calling super keeps ScrollView's own handling of the change before the listener runs.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			onScrollListener.onScrollChanged(t);
		}
	}
}
