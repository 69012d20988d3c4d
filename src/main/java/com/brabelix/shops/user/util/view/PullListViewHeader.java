/*
 * Builds the pull-to-refresh header in code: a row of arrow, spinner and hint text. The row's
 * layout height starts at 0, and PullListView grows it while dragging. contentHeight, 60 dp, is
 * both the release threshold and the height held while refreshing. setState shows the spinner
 * instead of the arrow when refreshing, turns the arrow half round when ready, and picks the
 * matching hint.
 */
package com.brabelix.shops.user.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * PullListView 的下拉刷新头：箭头、进度圈和提示文字，可见高度随下拉变化
 */
public class PullListViewHeader extends LinearLayout {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

	/** 头部内容的高度（像素） */
	final int contentHeight;
	final LinearLayout content;
	final ImageView arrowView;
	final ProgressBar progressBar;
	final TextView hintView;
	int state = STATE_NORMAL;

	public PullListViewHeader(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// At density 2 this is 120 pixels, so the arrow and spinner are 60 pixels square and the
		// hint is indented 30.
		contentHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		content = new LinearLayout(context);
		content.setOrientation(HORIZONTAL);
		content.setGravity(Gravity.CENTER);
		arrowView = new ImageView(context);
		arrowView.setImageResource(R.drawable.xlistview_arrow);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		hintView = new TextView(context);
		hintView.setText(R.string.xlistview_header_hint_normal);
		hintView.setPadding(contentHeight / 4, 0, 0, 0);
		content.addView(arrowView, new LayoutParams(contentHeight / 2, contentHeight / 2));
		content.addView(progressBar, new LayoutParams(contentHeight / 2, contentHeight / 2));
		content.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	public void setHeaderProgressBarDrawable(Drawable drawable) {
		progressBar.setIndeterminateDrawable(drawable);
	}

	/** 当前露出的高度 */
	public int getVisibleHeight() {
		// The row was added with height 0, so the header starts collapsed.
		return content.getLayoutParams().height;
	}

	public void setVisibleHeight(int height) {
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		// Clamped at 0 so an upward drag can't give a negative height.
		lp.height = Math.max(0, height);
		content.setLayoutParams(lp);
	}

	public void setState(int state) {
		this.state = state;
		arrowView.setVisibility(state == STATE_REFRESHING ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
		arrowView.setRotation(state == STATE_READY ? 180 : 0);
		if (state == STATE_READY) {
			hintView.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_REFRESHING) {
			hintView.setText(R.string.xlistview_header_hint_loading);
		} else {
			hintView.setText(R.string.xlistview_header_hint_normal);
		}
	}
}
