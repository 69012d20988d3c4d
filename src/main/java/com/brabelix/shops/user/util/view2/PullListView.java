/*
 * Inflates envelope_list_head into the parent's header, below its refresh row. It stays in view
 * whatever the pull, since only the row's height changes. The listener setter accepts only
 * RefreshLoadListener.
 */
package com.brabelix.shops.user.util.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.brabelix.shops.user.R;

/**
 * 头部带红包列表表头（envelope_list_head）的下拉刷新列表：表头放在下拉刷新头的下面
 */
public class PullListView extends com.brabelix.shops.user.util.view.PullListView {

	public PullListView(Context context) {
		this(context, null);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.envelope_list_head, getHeaderView(), true);
	}

	public void setOnListViewListener(RefreshLoadListener listener) {
		super.setOnListViewListener(listener);
	}
}
