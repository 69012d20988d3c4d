/*
 * Keeps ScrollView from scrolling to a child that gains focus, by making requestChildFocus do
 * nothing.
 */
package com.brabelix.shops.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 子控件获得焦点时不自动滚动到它的 ScrollView（页面停在顶部）
 */
public class MyScrollView2 extends ScrollView {

	public MyScrollView2(Context context) {
		super(context);
	}

	public MyScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Skipping the parent also means the views above this one are not told of the focused child.
	 */
	@Override
	public void requestChildFocus(View child, View focused) {
		// 不调用父类：避免内嵌列表 / 网格取得焦点时页面跳走
	}
}
