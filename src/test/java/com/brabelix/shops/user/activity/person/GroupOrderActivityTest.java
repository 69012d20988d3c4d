/*
 * Covers the user's lottery order list from the user centre: listing, opening the share screen
 * from a won order, the empty-list toast, paging through GroupOrderPullListener, and a failed
 * load-more. Every test logs in user 1, and each waits for orderAdapter before acting, because the
 * orders load asynchronously.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.GroupShareAddActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The user's lottery orders, opened from the user centre. */
public class GroupOrderActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	@Test
	public void listsTheOrdersAndAWonOneOpensItsShare() {
		GroupOrderActivity activity = Robolectric.buildActivity(GroupOrderActivity.class,
				UserCentre.tap(R.id.person_icon_lucky_lin)).setup().get();
		await(() -> activity.orderAdapter != null);
		assertEquals(2, activity.orderList.size());
		// Position 1 starts nothing. Position 2 (order 2) starts the share screen for a result
		// with request code 0x101.
		activity.orderListView.performItemClick(null, 1, 1);
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.orderListView.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(GroupShareAddActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("2", started.intent.getStringExtra("order_id"));
		assertEquals(0x101, started.requestCode);
	}

	@Test
	public void aUserWithoutOrdersIsTold() {
		// With user 1's rows removed, the screen shows a toast instead of a list. It is built
		// without the user-centre intent.
		server.store.remove("group_orders", "user_id", 1);
		GroupOrderActivity activity = Robolectric.buildActivity(GroupOrderActivity.class).setup().get();
		await(() -> "您还没有抽奖订单".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pullReloadsTheFirstPageAndLoadMoreAddsTheNext() throws Exception {
		GroupOrderActivity activity = Robolectric.buildActivity(GroupOrderActivity.class).setup().get();
		await(() -> activity.orderAdapter != null);
		// Five copies of order 1 make seven rows. Refresh stops at six, so a page holds six here,
		// and load more adds the seventh.
		for (int i = 0; i < 5; i++) {
			server.store.insert("group_orders", "order_id", new JSONObject(server.store.find("group_orders", "order_id", 1).toString()));
		}
		new GroupOrderPullListener(activity).onRefresh();
		await(() -> activity.orderList.size() == 6);
		new GroupOrderPullListener(activity).onLoadMore();
		await(() -> activity.orderList.size() == 7);
	}

	@Test
	public void aFailedLoadMoreStopsTheSpinnerAndKeepsThePage() {
		GroupOrderActivity activity = Robolectric.buildActivity(GroupOrderActivity.class).setup().get();
		await(() -> activity.orderAdapter != null);
		// Pointing shops.server at port 1 on the loopback makes the next request fail. The list
		// goes back to offering more, and page stays at 1.
		System.setProperty("shops.server", "http://127.0.0.1:1");
		activity.orderListView.startLoadMore();
		await(() -> showsMore(activity.orderListView));
		assertEquals(1, activity.page);
	}
}
