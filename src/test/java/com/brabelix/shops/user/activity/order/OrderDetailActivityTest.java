/*
 * Tests the order detail page, which is opened with an order state and id. A shipped order shows
 * its express number and a confirm bar. Confirming the receipt advances the order's state, updates
 * the user's integral, and makes back return a changed result code. An unshipped order hides both
 * bars, and an unknown id only produces a toast.
 */
package com.brabelix.shops.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	/**
	 * Waits until the order-number text is filled, so callers always see a loaded order.
	 */
	private static OrderDetailActivity open(int state, String orderId) {
		Intent intent = new Intent().putExtra("state", state).putExtra("order_id", orderId);
		OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		await(() -> text(activity, R.id.order_detail_order_no).length() > 0);
		return activity;
	}

	private static String text(OrderDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aShippedOrderShowsItsExpressAndItsReceiptCanBeConfirmed() throws Exception {
		OrderDetailActivity activity = open(2, "3");
		assertEquals("20140603000003", text(activity, R.id.order_detail_order_no));
		assertEquals("待收货", text(activity, R.id.order_detail_order_status));
		assertEquals("红烧肉 x2", text(activity, R.id.order_detail_activity_commodity_name));
		assertEquals("外滩小馆", text(activity, R.id.order_detail_activity_shop_name));
		// The express number arrives after the order itself, so it needs its own wait.
		await(() -> text(activity, R.id.order_detail_express_no).equals("SF1000000003"));

		activity.findViewById(R.id.order_detail_delivery_commodity_btn).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// resultChanged turns true once the confirmation has succeeded.
		await(() -> activity.resultChanged && text(activity, R.id.order_detail_order_status).equals("待评价"));
		assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
		// The stored state moves from 2 to 3, which the page shows as its next status text.
		assertEquals(3, server.store.find("orders", "order_id", 3).getInt("state"));
		assertEquals(View.GONE, activity.findViewById(R.id.order_detail_activity_delivery_layout).getVisibility());
		// After confirming, the logged-in user's integral reads 102.
		assertEquals("102", app().getCurrentUser().getIntegral());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Pressing back after a confirmed receipt finishes the page with result code 25.
		assertEquals(25, shadowOf(activity).getResultCode());
	}

	@Test
	public void anOrderNotShippedHasNoConfirmBar() {
		OrderDetailActivity activity = open(0, "1");
		assertEquals("待付款", text(activity, R.id.order_detail_order_status));
		assertEquals(View.GONE, activity.findViewById(R.id.order_detail_activity_delivery_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.order_detail_action_layout).getVisibility());
	}

	@Test
	public void anUnknownOrderIsNotShown() {
		Intent intent = new Intent().putExtra("state", 0).putExtra("order_id", "99");
		// Nothing is kept from this build: an id missing from the store leads only to the toast.
		Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
		await(() -> "没有找到该订单".equals(ShadowToast.getTextOfLatestToast()));
	}
}
