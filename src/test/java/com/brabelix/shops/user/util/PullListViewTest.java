/*
 * Tests PullListView's pull-to-refresh header and load-more footer through a listener that counts
 * calls. A downward drag that goes far enough fires one refresh and keeps the header open until
 * onRefreshComplete. Footer clicks fire one load at a time, and none while loading is turned off.
 */
package com.brabelix.shops.user.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.util.view.PullRefreshListener;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class PullListViewTest extends AppTestCase {

	PullListView list;
	/**
	 * Counters the listener increments; JUnit creates a new instance for each test, so they start
	 * at 0.
	 */
	int refreshes, loads;

	@Before
	public void setUp() {
		list = new PullListView(app());
		list.setPullRefreshEnable(true);
		list.setPullLoadEnable(true);
		list.setAdapter(new ArrayAdapter<String>(app(), android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
		list.setOnListViewListener(new PullRefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
				loads++;
			}
		});
	}

	private void touch(int action, float y) {
		// Events go straight to onTouchEvent at x 0 with zero times, so only the list's own touch
		// handling sees them.
		list.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
	}

	@Test
	public void pullingDownFarEnoughRefreshesOnceUntilStopped() {
		touch(MotionEvent.ACTION_DOWN, 0);
		// A 400-pixel drag is taken to be past the refresh threshold, so the release fires the
		// refresh.
		touch(MotionEvent.ACTION_MOVE, 400);
		touch(MotionEvent.ACTION_UP, 400);
		assertEquals(1, refreshes);
		assertTrue(list.getHeaderView().getVisibleHeight() > 0);
		// A refresh is already running, so startRefresh does not call onRefresh again.
		list.startRefresh();
		assertEquals(1, refreshes);
		list.onRefreshComplete();
		assertEquals(0, list.getHeaderView().getVisibleHeight());
	}

	@Test
	public void footerLoadsMoreOnceUntilStoppedAndNotWhenDisabled() {
		list.getFooterView().performClick();
		// The second click is ignored while the first load is still pending.
		list.getFooterView().performClick();
		assertEquals(1, loads);
		// onLoadMoreComplete ends the pending load, so the next click fires a second load.
		list.onLoadMoreComplete();
		list.getFooterView().performClick();
		assertEquals(2, loads);
		list.stopLoadMore();
		list.setPullLoadEnable(false);
		// Loading has been stopped and turned off, so this click leaves the count at 2.
		list.getFooterView().performClick();
		assertEquals(2, loads);
	}
}
