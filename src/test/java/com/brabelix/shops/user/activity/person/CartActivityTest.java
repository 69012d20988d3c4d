/*
 * Drives the cart screen after logging in user 13800000001 and opening it from the user centre's
 * cart row. Setup waits until the adapter exists, because the rows arrive asynchronously. The
 * tests cover selection totals, deletion through a confirmation dialog, quantity edits through
 * CartCommodityNumActivity and the refused checkout. Each quantity edit's result is fed back into
 * the cart by hand. Store checks read the carts table, where user 1 starts with two rows.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, opened from the user centre. */
public class CartActivityTest extends AppTestCase {

	private CartActivity activity;

	@Before
	public void open() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		activity = Robolectric.buildActivity(CartActivity.class, UserCentre.tap(R.id.person_icon_cart_lin)).setup().get();
		// Every test reads the adapter, so setup blocks until the load has assigned it rather than
		// until the view exists.
		await(() -> activity.adapter != null);
	}

	private String total() {
		// Reads the footer label, which has the form "总计：132.0元".
		return ((TextView) activity.findViewById(R.id.cart_total_text)).getText().toString();
	}

	@Test
	public void selectAllTotalsAndDeletesTheCheckedRows() {
		assertEquals(2, activity.adapter.getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.cart_layout1).getVisibility());
		// Check-all covers both rows, so 132.0 is the combined total of the two.
		activity.findViewById(R.id.cart_commodity_check_all).performClick();
		assertEquals("总计：132.0元", total());
		// The flags are also set directly, so the delete below sees both rows checked whatever
		// state the check-all click left.
		activity.adapter.getCheckedFlags()[0] = true;
		activity.adapter.getCheckedFlags()[1] = true;
		activity.findViewById(R.id.cart_delete_btn).performClick();
		// Delete asks for confirmation first, and only the positive button starts the removal.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Removal is asynchronous, so the test waits for the local list to empty before checking
		// the store and the total.
		await(() -> activity.cartItems.isEmpty());
		assertTrue(server.store.where("carts", "user_id", 1).isEmpty());
		assertEquals("总计：0.0元", total());
	}

	@Test
	public void deletingWithNothingCheckedIsRefused() {
		// With no row checked, delete shows the "select at least one" toast and both rows stay in
		// the store.
		activity.findViewById(R.id.cart_delete_btn).performClick();
		assertEquals("请至少选中一项", ShadowToast.getTextOfLatestToast());
		assertEquals(2, server.store.where("carts", "user_id", 1).size());
	}

	@Test
	public void aNewQuantityIsSavedAndTotalled() throws Exception {
		// Only row 1 is checked, so the total covers it alone: the typed 4 plus one tap of add
		// gives 5, and 60.0 is the total at that quantity.
		activity.adapter.getCheckedFlags()[1] = true;
		activity.adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.cart_commodity_number).performClick();
		// Tapping the quantity starts the editor for a result. The editor is built from that
		// recorded intent, and its result is handed back with receiveResult.
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		CartCommodityNumActivity num = Robolectric.buildActivity(CartCommodityNumActivity.class, pick.intent).setup().get();
		((EditText) num.findViewById(R.id.cart_commodity_num)).setText("4");
		num.findViewById(R.id.cart_commodity_num_add).performClick();
		num.findViewById(R.id.cart_commodity_num_confirm).performClick();
		shadowOf(activity).receiveResult(pick.intent, shadowOf(num).getResultCode(), shadowOf(num).getResultIntent());
		await(() -> total().equals("总计：60.0元"));
		// Row 1 of the list is cart_id 2 in the store.
		assertEquals(5, server.store.find("carts", "cart_id", 2).getInt("num"));
	}

	@Test
	public void aCheckedRowStaysCheckedThroughAQuantityChange() throws Exception {
		ListView list = activity.findViewById(R.id.cart_listview);
		// Here the check box is clicked on the laid-out child view rather than a fresh adapter
		// view, so the test waits for both children to exist.
		await(() -> list.getChildCount() == 2);
		list.getChildAt(1).findViewById(R.id.cart_commodity_check).performClick();
		list.getChildAt(1).findViewById(R.id.cart_commodity_number).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		CartCommodityNumActivity num = Robolectric.buildActivity(CartCommodityNumActivity.class, pick.intent).setup().get();
		((EditText) num.findViewById(R.id.cart_commodity_num)).setText("5");
		num.findViewById(R.id.cart_commodity_num_confirm).performClick();
		shadowOf(activity).receiveResult(pick.intent, shadowOf(num).getResultCode(), shadowOf(num).getResultIntent());
		// The test waits for the saved quantity and also for the loading dialog to close, so the
		// list has been redrawn before the check box is read.
		await(() -> server.store.find("carts", "cart_id", 2).optInt("num") == 5 && !activity.loadingDialog.isShowing());
		assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.cart_commodity_check)).isChecked());
		assertEquals("总计：60.0元", total());
	}

	@Test
	public void checkoutAsksForBuyNow() {
		// Checkout is not available from the cart, so the button only toasts a pointer to ordering
		// directly.
		activity.findViewById(R.id.cart_account_btn).performClick();
		assertEquals("暂不能使用购物车，请使用立即下单", ShadowToast.getTextOfLatestToast());
	}
}
