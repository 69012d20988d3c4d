/*
 * Drives cart checkout, which is started with cart ids and a total. The page loads the user's
 * default address, lets the user swap it through the address picker, and then submits. A
 * successful submit adds one order per cart id, empties the carts table and opens a summary page.
 * Without an address, submit is refused and the cart rows stay. Each test logs in first.
 */
package com.brabelix.shops.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.address.AddressSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CartProcessOrderActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	private static CartProcessOrderActivity checkout() {
		// These extras are what the cart screen passes: the comma-separated ids "1,2" and the
		// total 250.0, which the summary page later shows as "250.0元".
		Intent intent = new Intent().putExtra("cart_ids", "1,2").putExtra("total", 250.0);
		return Robolectric.buildActivity(CartProcessOrderActivity.class, intent).setup().get();
	}

	@Test
	public void checkoutCommitsTheCartToTheDefaultAddressAndShowsTheSummary() throws Exception {
		int orders = server.store.rows("orders").size();
		CartProcessOrderActivity activity = checkout();
		// addressId becomes 1 only after the default-address request has returned, so this wait is
		// what orders the test after the load.
		await(() -> activity.addressId == 1);
		assertEquals("上海 上海市 徐汇区 漕溪北路88号",
				((TextView) activity.findViewById(R.id.process_cart_order_person_address)).getText().toString());
		activity.findViewById(R.id.process_cart_order_select_address_btn).performClick();
		Intent select = shadowOf(activity).getNextStartedActivity();
		AddressSelectActivity picker = Robolectric.buildActivity(AddressSelectActivity.class, select).setup().get();
		ListView addresses = (ListView) picker.findViewById(R.id.order_address_select_listview);
		await(() -> addresses.getAdapter() != null);
		// Position 1 is the second address in the picker, not the default one, so the displayed
		// address must change.
		addresses.performItemClick(null, 1, 1);
		// Robolectric does not deliver the picker's result on its own; passing its result code and
		// intent back in replays onActivityResult on the checkout page.
		shadowOf(activity).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("北京 北京市 朝阳区 建国路1号",
				((TextView) activity.findViewById(R.id.process_cart_order_person_address)).getText().toString());
		activity.findViewById(R.id.process_cart_order_submit_btn).performClick();
		await(activity::isFinishing);
		// The two cart ids become two order rows. They are counted against the size taken before
		// checkout because the store already holds seeded orders.
		assertEquals(orders + 2, server.store.rows("orders").size());
		java.util.List<org.json.JSONObject> rows = server.store.rows("orders");
		// The newest order carries the picked address, which shows the swap reached the request
		// and not only the screen.
		assertEquals("李四", rows.get(rows.size() - 1).getJSONObject("receiveAddress").getString("receive_name"));
		assertTrue(server.store.rows("carts").isEmpty());

		Intent summary = shadowOf(activity).getNextStartedActivity();
		CartOrderSuccessActivity success = Robolectric.buildActivity(CartOrderSuccessActivity.class, summary).setup().get();
		assertEquals("250.0元", ((TextView) success.findViewById(R.id.cart_order_success_commodity_total)).getText().toString());
		assertEquals("李四", ((TextView) success.findViewById(R.id.cart_order_success_commodity_person)).getText().toString());
		assertEquals("13900000009", ((TextView) success.findViewById(R.id.cart_order_success_commodity_tel)).getText().toString());
		success.findViewById(R.id.cart_order_success_back_btn2).performClick();
		assertTrue(success.isFinishing());
	}

	@Test
	public void withoutAnAddressCheckoutIsRefused() {
		server.store.remove("addresses", "user_id", 1);
		CartProcessOrderActivity activity = checkout();
		// Waiting for the progress dialog to close makes sure the address lookup has finished, and
		// found nothing, before submit is tapped.
		await(() -> !activity.progressDialog.isShowing());
		activity.findViewById(R.id.process_cart_order_submit_btn).performClick();
		assertEquals("亲，您还没有选择收货地址呢", ShadowToast.getTextOfLatestToast());
		// Both seeded cart rows remain, so the refusal came before anything was committed.
		assertEquals(2, server.store.rows("carts").size());
	}
}
