/*
 * Tests the buy-now order page. The page loads the default address and lets the user change the
 * quantity and the address. On submit it creates an order and moves on to the payment page, which
 * here reports the order unpaid. With no saved address, the select button leads to the add-address
 * form instead of the picker, and submit is refused. Each test logs in first. Tests that need no
 * address remove user 1's seeded addresses.
 */
package com.brabelix.shops.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.address.AddressAddActivity;
import com.brabelix.shops.user.activity.address.AddressSelectActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.City;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.Shop;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderCreateActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	/** The commodity page's "buy now" extra. */
	private static Intent buy() {
		// Commodity 1 is created with prices 58.0 and 48.0; the order total uses 48.0, so a
		// quantity of 2 gives 96.0.
		Commodity commodity = new Commodity(1, new Shop(1), "红烧肉", "浓油赤酱，肥而不腻。", 58.0, 48.0,
				"upload/commodity/1.png", 1, 100, 320, "2014-05-01", 0);
		return new Intent().putExtra("commodity", commodity);
	}

	/**
	 * Reads the current text of any TextView by id.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void buyNowCreatesTheOrderForTheDefaultAddressAndGoesOnToPay() throws Exception {
		// The first test starts from the commodity page, so the intent reaching the order page is
		// the one that page really builds.
		Intent detail = new Intent().putExtra("commodity_id", 1);
		CommodityDetailActivity page = Robolectric.buildActivity(CommodityDetailActivity.class, detail).setup().get();
		// Waiting for the name means the commodity has loaded before buy is tapped.
		await(() -> "红烧肉".equals(text(page, R.id.commodity_detail_name)));
		page.findViewById(R.id.commodity_buy_btn).performClick();
		Intent buy = shadowOf(page).getNextStartedActivity();
		OrderCreateActivity activity = Robolectric.buildActivity(OrderCreateActivity.class, buy).setup().get();
		await(() -> activity.addressId == 1);
		assertEquals("张三", text(activity, R.id.order_create_person_name));
		// One tap raises the quantity from 1 to 2, and the total follows: 2 × 48.0 = 96.0.
		activity.findViewById(R.id.order_create_commodity_num_add).performClick();
		assertEquals("2", text(activity, R.id.order_create_commodity_number));
		assertEquals("96.0元", text(activity, R.id.order_create_commodity_all_price));

		activity.findViewById(R.id.order_create_submit_btn).performClick();
		await(activity::isFinishing);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		// After submit the page starts OrderSubmitActivity, passing the new order's id and number
		// as extras.
		assertEquals(OrderSubmitActivity.class.getName(), pay.getComponent().getClassName());
		JSONObject order = server.store.find("orders", "order_id", pay.getStringExtra("order_id"));
		assertEquals(pay.getStringExtra("order_no"), order.getString("order_no"));
		assertEquals(1, order.getInt("commo_id"));
		assertEquals(2, order.getInt("num"));
		// A new order is stored with state 0.
		assertEquals(0, order.getInt("state"));
		assertEquals("张三", order.getJSONObject("receiveAddress").getString("receive_name"));

		OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, pay).setup().get();
		// OrderSubmitActivity loads its commodity itself, and this wait covers that request.
		await(() -> submit.commodity != null);
		assertEquals("2", text(submit, R.id.order_submit_commodity_number));
		submit.findViewById(R.id.order_submit_btn).performClick();
		await(submit::isFinishing);
		// The billing step leaves the order unpaid, and the page shows this toast and finishes.
		assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPickedAddressIsTheOneOrderedTo() throws Exception {
		OrderCreateActivity activity = Robolectric.buildActivity(OrderCreateActivity.class, buy()).setup().get();
		await(() -> activity.addressId == 1);
		activity.findViewById(R.id.order_create_select_address_btn).performClick();
		Intent select = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddressSelectActivity.class.getName(), select.getComponent().getClassName());
		// A hand-built second address. The displayed address joins its province, city, district
		// and street with spaces.
		ReceiveAddress other = new ReceiveAddress(2, "李四", new City(1, "北京", 1, 0), new City(101, "北京市", 2, 1),
				new City(10102, "朝阳区", 3, 101), "建国路1号", "100022", "13900000009", "", 0);
		// Result code 1 is the code the order page accepts from the picker here.
		shadowOf(activity).receiveResult(select, 1, new Intent().putExtra("receiveAddress", other));
		assertEquals("北京 北京市 朝阳区 建国路1号", text(activity, R.id.order_create_person_address));

		activity.findViewById(R.id.order_create_submit_btn).performClick();
		await(activity::isFinishing);
		// The order is looked up by the order number handed to the payment page.
		JSONObject order = server.store.find("orders", "order_no", shadowOf(activity).getNextStartedActivity().getStringExtra("order_no"));
		assertEquals("李四", order.getJSONObject("receiveAddress").getString("receive_name"));
	}

	@Test
	public void withoutAnAddressOneIsAddedAndBecomesTheOrdersAddress() throws Exception {
		server.store.remove("addresses", "user_id", 1);
		OrderCreateActivity activity = Robolectric.buildActivity(OrderCreateActivity.class, buy()).setup().get();
		// With no address, addressId stays -1, so the loading dialog closing is what marks the
		// lookup as done.
		await(() -> !activity.loadingDialog.isShowing());
		activity.findViewById(R.id.order_create_select_address_btn).performClick();
		Intent form = shadowOf(activity).getNextStartedActivity();
		// With no saved address, the select button opens the add form instead of the picker.
		assertEquals(AddressAddActivity.class.getName(), form.getComponent().getClassName());
		AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, form).setup().get();
		Spinner county = (Spinner) add.findViewById(R.id.address_add_spinner3);
		// Waiting until the county spinner has items means the region lists have loaded before the
		// form is saved.
		await(() -> county.getAdapter() != null && county.getAdapter().getCount() > 0);
		((EditText) add.findViewById(R.id.address_add_name)).setText("王五");
		((EditText) add.findViewById(R.id.address_add_mobile)).setText("13700000005");
		((EditText) add.findViewById(R.id.address_add_detail_address)).setText("东长安街1号");
		add.findViewById(R.id.address_add_save_btn).performClick();
		await(add::isFinishing);

		shadowOf(activity).receiveResult(form, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		// addressId leaves -1 once the form's result is taken in, and it must equal the id the
		// server gave the new row.
		await(() -> activity.addressId != -1);
		assertEquals("王五", text(activity, R.id.order_create_person_name));
		assertEquals(server.store.find("addresses", "receive_name", "王五").getInt("id"), activity.addressId);
	}

	@Test
	public void withoutAnAddressSubmitIsRefused() {
		server.store.remove("addresses", "user_id", 1);
		int orders = server.store.rows("orders").size();
		OrderCreateActivity activity = Robolectric.buildActivity(OrderCreateActivity.class, buy()).setup().get();
		await(() -> !activity.loadingDialog.isShowing());
		activity.findViewById(R.id.order_create_submit_btn).performClick();
		assertEquals("亲，您还没有选择收货地址呢", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The order count is unchanged, so the refusal sent nothing to the server.
		assertEquals(orders, server.store.rows("orders").size());
	}
}
