/*
 * Tracks vertical drags itself to drive two gestures. At the top, dragging down grows the header
 * by the drag divided by OFFSET_RADIO, and releasing past the header's content height refreshes.
 * At the bottom, dragging up grows the footer's bottom padding, and releasing past about 50 dp
 * loads more. The refreshing and loading flags block a second start until the caller calls
 * stopRefresh or stopLoadMore, or one of their aliases. Both starts notify the single
 * PullRefreshListener.
 */
package com.brabelix.shops.user.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带下拉刷新头和加载更多底部的列表：下拉超过头部高度后松开刷新，
 * 上拉超过一段距离后松开或点击底部加载更多；数据回来后由调用方结束刷新 / 加载。
 * 头部占列表的第一行。
 */
public class PullListView extends ListView {

	/** 拖动距离与露出距离之比 */
	private static final float OFFSET_RADIO = 1.8f;

	private final PullListViewHeader headerView;
	private final PullListViewFooter footerView;
	private final int loadMoreDistance;
	private PullRefreshListener listener;
	/**
	 * Raw y of the previous touch event; -1 means no gesture is being tracked.
	 */
	private float lastY = -1;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loading = false;
	private boolean footerAdded = false;

	public PullListView(Context context) {
		this(context, null);
	}

	public PullListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public PullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		headerView = new PullListViewHeader(context);
		// Added before any adapter, so the header is row 0, which the getFirstVisiblePosition() ==
		// 0 checks depend on; false makes it unselectable.
		addHeaderView(headerView, null, false);
		footerView = new PullListViewFooter(context);
		footerView.hide();
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// 50 dp in pixels: at density 2 the footer must be pulled past 100 pixels to load.
		loadMoreDistance = (int) (50 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部放在最后一行，只加一次
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public PullListViewHeader getHeaderView() {
		return headerView;
	}

	public PullListViewFooter getFooterView() {
		return footerView;
	}

	public void setOnListViewListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			headerView.setVisibleHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			footerView.show();
			footerView.setState(PullListViewFooter.STATE_NORMAL);
		} else {
			footerView.hide();
		}
	}

	/** 开始刷新：头部停在刷新状态并回调 onRefresh */
	public void startRefresh() {
		if (!pullRefreshEnable || refreshing) {
			return;
		}
		refreshing = true;
		headerView.setState(PullListViewHeader.STATE_REFRESHING);
		// Holds the header fully open at its content height until stopRefresh.
		headerView.setVisibleHeight(headerView.contentHeight);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	/** 开始加载更多：底部显示进度并回调 onLoadMore */
	public void startLoadMore() {
		if (!pullLoadEnable || loading) {
			return;
		}
		loading = true;
		footerView.setState(PullListViewFooter.STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/** 结束刷新，收起头部 */
	public void stopRefresh() {
		refreshing = false;
		headerView.setState(PullListViewHeader.STATE_NORMAL);
		headerView.setVisibleHeight(0);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void refreshComplete() {
		stopRefresh();
	}

	/** 结束加载更多，底部回到普通状态 */
	public void stopLoadMore() {
		loading = false;
		footerView.setBottomMargin(0);
		if (pullLoadEnable) {
			footerView.setState(PullListViewFooter.STATE_NORMAL);
		}
	}

	public void onLoadMoreComplete() {
		stopLoadMore();
	}

	public void loadMoreComplete() {
		stopLoadMore();
	}

	public void onLoadComplete() {
		stopLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY after a reset so the first delta is zero rather than measured from -1.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
				// A 90-pixel drag opens 50 pixels of header. setSelection(0) keeps the header row
				// at the top, and returning true stops ListView from also scrolling by the same
				// move.
				headerView.setVisibleHeight(headerView.getVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
				headerView.setState(headerView.getVisibleHeight() > headerView.contentHeight
						? PullListViewHeader.STATE_READY : PullListViewHeader.STATE_NORMAL);
				setSelection(0);
				return true;
			} else if (pullLoadEnable && !loading && getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// deltaY is negative when dragging up, so subtracting grows the padding; this move
				// still goes on to ListView.
				footerView.setBottomMargin(footerView.getBottomMargin() - (int) (deltaY / OFFSET_RADIO));
				footerView.setState(footerView.getBottomMargin() > loadMoreDistance
						? PullListViewFooter.STATE_READY : PullListViewFooter.STATE_NORMAL);
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0 && !refreshing) {
				// With the 60 dp header at density 2, a release with more than 120 pixels showing
				// refreshes; anything less snaps shut.
				if (pullRefreshEnable && headerView.getVisibleHeight() > headerView.contentHeight) {
					startRefresh();
				} else {
					headerView.setVisibleHeight(0);
					headerView.setState(PullListViewHeader.STATE_NORMAL);
				}
			}
			if (!loading && footerView.getBottomMargin() > 0) {
				// Read before the padding is reset, because the reset zeroes the value this
				// depends on.
				boolean ready = footerView.getBottomMargin() > loadMoreDistance;
				footerView.setBottomMargin(0);
				if (ready) {
					startLoadMore();
				} else if (pullLoadEnable) {
					footerView.setState(PullListViewFooter.STATE_NORMAL);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
