/*
 * Exercises the order list screen, which keeps one list, adapter, loaded flag and list view per
 * order state and loads each one asynchronously. open taps the user-centre row for a state, and
 * action renders a row to reach its button. The tests cover confirming receipt, feeding the detail
 * screen's result back so the list reloads, the tab contents and row buttons, and paging through
 * MyOrderStateThreePagingListener.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.OrderDetailActivity;
import com.brabelix.shops.user.activity.order.OrderSubmitActivity;

import java.util.Map;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** My orders, opened from the user centre with the state of the row tapped there (0 to 4). */
public class MyOrderListActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	/** The user centre's order rows, by the state each puts. */
	private static final int[] ROWS = { R.id.person_order1_pay, R.id.person_order2_send, R.id.person_order3_receive,
			R.id.person_order4_comments, R.id.person_order5_finish };

	/**
	 * Taps ROWS[state] on the user centre. For example, state 2 is person_order3_receive, which
	 * shows the unshipped list.
	 */
	private MyOrderListActivity open(int state) {
		return Robolectric.buildActivity(MyOrderListActivity.class, UserCentre.tap(ROWS[state])).setup().get();
	}

	private static TextView action(MyOrderListActivity activity, android.widget.BaseAdapter adapter, String text) {
		// Renders row 0 in a throwaway parent, so the adapter must hold at least one row. The
		// label check makes sure the right button is returned for clicking.
		View row = adapter.getView(0, null, new FrameLayout(activity));
		TextView action = row.findViewById(R.id.order_list_item_btn);
		assertEquals(text, action.getText().toString());
		return action;
	}

	@Test
	public void confirmingReceiptMovesTheOrderOnAndPaysItsBCoins() throws Exception {
		// Order 3 is the only unshipped order. Confirming it through the dialog moves it to state
		// 3 and raises user 1's integral from 100 to 102.
		MyOrderListActivity activity = open(2);
		await(() -> activity.unshippedLoaded);
		assertEquals(View.VISIBLE, activity.unshippedListView.getVisibility());
		assertEquals(1, activity.unshippedAdapter.getCount());
		action(activity, activity.unshippedAdapter, "确认收货").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> activity.unshippedAdapter.getCount() == 0);
		assertEquals(3, server.store.find("orders", "order_id", 3).getInt("state"));
		assertEquals("102", app().getCurrentUser().getIntegral());
	}

	@Test
	public void theListShowsWhatTheDetailChanged() {
		MyOrderListActivity activity = open(2);
		await(() -> activity.unshippedLoaded);
		// Position 1 opens the first row's detail for a result.
		activity.unshippedListView.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, started.intent).setup().get();
		// The detail loads asynchronously, so its confirm button is only clicked once it is shown.
		await(() -> detail.findViewById(R.id.order_detail_delivery_commodity_btn).isShown());
		detail.findViewById(R.id.order_detail_delivery_commodity_btn).performClick();
		((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> "确认收货成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		// The back key, not finish, ends the detail, so it sets its result the way leaving the
		// screen does. That result is then fed to the list, which reloads and empties.
		detail.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		shadowOf(activity).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		await(() -> activity.unshippedAdapter.getCount() == 0);
	}

	@Test
	public void eachTabListsItsStateAndARowOpensTheDetail() {
		// open(0) loads allList. Each tab click starts the load of its own list, and the test
		// waits for all four flags.
		MyOrderListActivity activity = open(0);
		await(() -> activity.allLoaded);
		int[] tabs = { R.id.my_order_waiting_goods, R.id.my_order_waiting_receive, R.id.my_order_waiting_comment,
				R.id.my_order_finish };
		for (int tab : tabs) {
			activity.findViewById(tab).performClick();
		}
		await(() -> activity.unpaidLoaded && activity.unshippedLoaded && activity.unreceivedLoaded
				&& activity.uncommentedLoaded);
		java.util.List<?>[] lists = { activity.allList, activity.unpaidList, activity.unshippedList,
				activity.unreceivedList, activity.uncommentedList };
		// Each list holds exactly one order, whose order_state equals its index: allList 0,
		// unpaidList 1, unshippedList 2, unreceivedList 3, uncommentedList 4.
		for (int state = 0; state < 5; state++) {
			assertEquals(1, lists[state].size());
			assertEquals(String.valueOf(state), ((Map) lists[state].get(0)).get("order_state"));
		}
		// my_order_finish was the last tab clicked.
		assertEquals(Color.parseColor("#696969"), ((TextView) activity.findViewById(R.id.my_order_finish)).getCurrentTextColor());
		// The first row of unreceivedAdapter carries "评价". It starts the comment screen with order
		// "4" and commodity "5" as string extras.
		action(activity, activity.unreceivedAdapter, "评价").performClick();
		Intent comment = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommentDialogActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("4", comment.getStringExtra("order_id"));
		assertEquals("5", comment.getStringExtra("commodity_id"));
		// The first row of allAdapter carries "付款". It opens the submit screen for order "1".
		action(activity, activity.allAdapter, "付款").performClick();
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderSubmitActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1", pay.getStringExtra("order_id"));
		// Position 1 of the uncommented list opens the detail for order "5", with state 4 and
		// request code 25.
		activity.uncommentedListView.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(OrderDetailActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(4, started.intent.getIntExtra("state", -1));
		assertEquals("5", started.intent.getStringExtra("order_id"));
		assertEquals(25, started.requestCode);
	}

	@Test
	public void pullRefreshesAndLoadMoreAddsTheNextPage() throws Exception {
		MyOrderListActivity activity = open(1);
		await(() -> activity.unpaidLoaded);
		for (int i = 0; i < 10; i++) {
			// Ten copies of order 2 (state 1) give unpaidList eleven orders. Refresh loads ten,
			// load more adds the eleventh, and unpaidPage becomes 2.
			server.store.insert("orders", "order_id", new JSONObject(server.store.find("orders", "order_id", 2).toString()));
		}
		new MyOrderStateThreePagingListener(activity).onRefresh();
		await(() -> activity.unpaidList.size() == 10);
		new MyOrderStateThreePagingListener(activity).onLoadMore();
		await(() -> activity.unpaidList.size() == 11);
		assertEquals(2, activity.unpaidPage);
	}
}
