/*
 * Tests for the shop owner's order screens. The home screen's five entries each open
 * MyOrderActivity with a state extra. In the to-ship list, a row's button asks for confirmation
 * and then ships the order. The tests also cover a ship that fails, a refresh that finds nothing,
 * and a row that opens the order detail for a result, whose return reloads the list.
 */
package com.brabelix.shops.user.activity.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.OrderDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShopOrderTest extends ShopOpsTestCase {

	private static ListView list(MyOrderActivity activity) {
		return (ListView) activity.findViewById(R.id.orderListView);
	}

	@Test
	public void shipsAPaidOrder() throws Exception {
		OrderHomeActivity home = open(fromDashboard(R.id.myShop_Orders));
		// The entry at index i is expected to pass String.valueOf(i) as "state". For example,
		// order_home_nosend at index 1 passes "1".
		int[] entries = { R.id.order_home_nopayment, R.id.order_home_nosend, R.id.order_home_noreceive, R.id.order_home_comment,
				R.id.order_home_over };
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			assertEquals(String.valueOf(i), next(home, MyOrderActivity.class).getStringExtra("state"));
		}
		home.findViewById(R.id.order_home_nosend).performClick();
		MyOrderActivity activity = open(next(home, MyOrderActivity.class));
		assertEquals("待发货订单", text(activity, R.id.order_title));
		await(() -> activity.adapter != null);
		assertEquals(Arrays.asList("明前龙井", "桂花糕"), column(list(activity), R.id.order_list_item_name));
		assertEquals(Arrays.asList("待发货", "待发货"), column(list(activity), R.id.order_list_item_state));

		// Child 1 is the first order row, order 6. After the dialog's positive button, the order
		// leaves the list and its stored state becomes 2.
		list(activity).getChildAt(1).findViewById(R.id.order_list_item_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> activity.orders.size() == 1);
		assertEquals(Arrays.asList("桂花糕"), column(list(activity), R.id.order_list_item_name));
		assertEquals(2, server.store.find("orders", "order_id", 6).getInt("state"));
	}

	@Test
	public void aFailedShipClosesItsDialogAndAnEmptyRefreshStops() throws Exception {
		OrderHomeActivity home = open(fromDashboard(R.id.myShop_Orders));
		home.findViewById(R.id.order_home_nosend).performClick();
		MyOrderActivity activity = open(next(home, MyOrderActivity.class));
		await(() -> activity.adapter != null);
		// Order 6 is removed from the store before the ship is confirmed, so the ship fails. The
		// updating dialog still closes, and both rows stay in the list.
		server.store.remove("orders", "order_id", 6);
		list(activity).getChildAt(1).findViewById(R.id.order_list_item_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> !activity.updatingDialog.isShowing());
		assertEquals(2, activity.orders.size());

		// With order 7 also removed, the refresh finds no orders of this type. It toasts and the
		// pull header retracts.
		server.store.remove("orders", "order_id", 7);
		activity.listView.startRefresh();
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0);
		assertEquals("您还没有类型订单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRowOpensTheOrderDetailAndItsReturnReloads() {
		OrderHomeActivity home = open(fromDashboard(R.id.myShop_Orders));
		home.findViewById(R.id.order_home_nopayment).performClick();
		MyOrderActivity activity = open(next(home, MyOrderActivity.class));
		await(() -> activity.adapter != null);
		assertEquals(Arrays.asList("20140608000008"), column(list(activity), R.id.order_list_item_id));
		// The detail screen is started for a result. The state is passed as an int and order_id as
		// a string.
		list(activity).performItemClick(null, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(0, detail.getIntExtra("state", -1));
		assertEquals("8", detail.getStringExtra("order_id"));

		// Order 8 loses its state field, so the reload started by the returned result no longer
		// finds it and shows the empty toast. The reload creates its dialog right away, before
		// receiveResult returns.
		server.store.find("orders", "order_id", 8).remove("state");
		activity.loadingDialog = null;
		shadowOf(activity).receiveResult(detail, 25, new Intent());
		assertTrue(activity.loadingDialog != null);
		await(() -> !activity.loadingDialog.isShowing());
		assertEquals("您还没有类型订单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
