/*
 * Builds the load-more footer in code: a 50 dp row holding a hidden spinner and a hint text,
 * wrapped in a vertical layout. setState swaps hint and spinner, using the ready hint for
 * STATE_READY. hide and show toggle only the inner row. The pull distance is stored as the outer
 * layout's bottom padding.
 */
package com.brabelix.shops.user.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * PullListView 的加载更多底部：提示文字与进度圈
 */
public class PullListViewFooter extends LinearLayout {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;

	final LinearLayout content;
	final ProgressBar progressBar;
	final TextView hintView;
	int state = STATE_NORMAL;

	public PullListViewFooter(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int height = (int) (50 * context.getResources().getDisplayMetrics().density);
		content = new LinearLayout(context);
		content.setOrientation(HORIZONTAL);
		content.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		hintView = new TextView(context);
		hintView.setText(R.string.xlistview_footer_hint_normal);
		content.addView(progressBar, new LayoutParams(height / 2, height / 2));
		content.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The row's height is fixed and the outer layout wraps it, so added bottom padding makes
		// the footer taller below the row.
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
	}

	public void setFooterProgressBarDrawable(Drawable drawable) {
		progressBar.setIndeterminateDrawable(drawable);
	}

	public void setState(int state) {
		this.state = state;
		progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		hintView.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
		hintView.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	/** 收起（不能加载更多时） */
	public void hide() {
		content.setVisibility(View.GONE);
	}

	public void show() {
		content.setVisibility(View.VISIBLE);
	}

	/** 上拉露出的距离 */
	public int getBottomMargin() {
		return getPaddingBottom();
	}

	public void setBottomMargin(int margin) {
		// Negative values clamp to 0; this call also zeroes the left, top and right padding.
		setPadding(0, 0, 0, Math.max(0, margin));
	}
}
