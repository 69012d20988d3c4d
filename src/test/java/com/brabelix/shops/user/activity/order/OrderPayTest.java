/*
 * Tests paying an order. The payment page shows the commodity, quantity and total, and offers a B币
 * deduction capped by the commodity and by the user's balance. Paying goes through a billing step
 * that leaves the order unpaid. The file also covers the password page and the success summary.
 * pay() rewrites seed order 1 in the store before each payment page opens.
 */
package com.brabelix.shops.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.City;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.Shop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderPayTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	/** The unpaid order row's "pay" button: seed order 1, made two 红烧肉 (at 48.0, B币 ratio 1). */
	private OrderSubmitActivity pay() throws Exception {
		// Seed order 1 is set to two of commodity 1, so the page computes 2 × 48.0 = 96.0.
		server.store.find("orders", "order_id", 1).put("commo_id", 1).put("num", 2);
		Intent intent = new Intent().putExtra("order_id", "1").putExtra("order_no", "20140601000001");
		OrderSubmitActivity activity = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
		// commodity is set once the page's load has finished.
		await(() -> activity.commodity != null);
		return activity;
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void payingAPendingOrderGoesToTheBillingServiceWhichLeavesItUnpaid() throws Exception {
		OrderSubmitActivity activity = pay();
		assertEquals("红烧肉", text(activity, R.id.order_submit_commodity_name));
		assertEquals("单价：48.0元", text(activity, R.id.order_submit_commodity_price));
		assertEquals("2", text(activity, R.id.order_submit_commodity_number));
		assertEquals("96.0元", text(activity, R.id.order_submit_commodity_all_price));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.order_submit_integral_lin).getVisibility());
		// The user holds 100 B币 but only 48 are offered at ratio 1; the commodity's cap is the
		// lower limit here.
		assertEquals("100", text(activity, R.id.order_submit_integral_remain_num));
		assertEquals("48", text(activity, R.id.order_submit_integral_available_num));

		((EditText) activity.findViewById(R.id.order_submit_integral_use_num)).setText("30");
		// 30 B币 take off 3.0 (96.0 − 3.0 = 93.0), so each B币 counts for 0.1 yuan.
		assertEquals("93.0元", text(activity, R.id.order_submit_commodity_all_price));

		activity.findViewById(R.id.order_submit_btn).performClick();
		await(activity::isFinishing);
		assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
		// The page finishes with result code 512 after billing, and the stored state stays 0.
		assertEquals(512, shadowOf(activity).getResultCode());
		assertEquals(0, server.store.find("orders", "order_id", 1).getInt("state"));
	}

	@Test
	public void theBCoinsAreClampedToTheCommodityMaximumAndToWhatTheUserHolds() throws Exception {
		OrderSubmitActivity activity = pay();
		EditText coins = (EditText) activity.findViewById(R.id.order_submit_integral_use_num);
		coins.setText("80");
		// 80 is rewritten to the cap of 48, and the total becomes 96.0 − 4.8 = 91.2.
		assertEquals("48", coins.getText().toString());
		assertEquals("91.2元", text(activity, R.id.order_submit_commodity_all_price));

		// Ratio 5 lifts the commodity cap above the user's balance, so the 100 B币 held become the
		// limit and 150 is cut to 100.
		server.store.find("commodities", "id", 1).put("integral_ratio", 5);
		// A second page opened after the change reads the new ratio.
		OrderSubmitActivity richer = pay();
		EditText more = (EditText) richer.findViewById(R.id.order_submit_integral_use_num);
		more.setText("150");
		assertEquals("100", more.getText().toString());
	}

	@Test
	public void aCommodityWithoutBCoinsHidesTheDeduction() throws Exception {
		// With ratio 0 no deduction is offered, and its row is hidden.
		server.store.find("commodities", "id", 1).put("integral_ratio", 0);
		OrderSubmitActivity activity = pay();
		assertEquals(View.GONE, activity.findViewById(R.id.order_submit_integral_lin).getVisibility());
	}

	@Test
	public void thePaymentPasswordIsCheckedAgainstTheLogin() {
		// The page takes the B币 used and the total as extras and shows them with their units.
		Intent intent = new Intent().putExtra("integral_use_num", 20).putExtra("total", 96.0);
		OrderPaymentActivity activity = Robolectric.buildActivity(OrderPaymentActivity.class, intent).setup().get();
		assertEquals("20个", text(activity, R.id.order_payment_integral_use_num));
		assertEquals("96.0元", text(activity, R.id.order_payment_all_price_num));
		// An empty password is refused first, then a wrong one; neither closes the page.
		activity.findViewById(R.id.order_payment_confirm).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.order_payment_confirm_password)).setText("654321");
		activity.findViewById(R.id.order_payment_confirm).performClick();
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		((EditText) activity.findViewById(R.id.order_payment_confirm_password)).setText("123456");
		activity.findViewById(R.id.order_payment_confirm).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(8, shadowOf(activity).getResultCode());
	}

	@Test
	public void theSuccessPageSumsUpTheOrder() {
		Commodity commodity = new Commodity(1, new Shop(1), "红烧肉", "", 58.0, 48.0, "", 1, 100, 320, "2014-05-01", 0);
		ReceiveAddress address = new ReceiveAddress(1, "张三", new City(2, "上海", 1, 0), new City(201, "上海市", 2, 2),
				new City(20102, "徐汇区", 3, 201), "漕溪北路88号", "200030", "13800000001", "", 1);
		Intent intent = new Intent().putExtra("commodity", commodity).putExtra("address", address).putExtra("commodity_num", 2)
				.putExtra("integral_use_num", 20).putExtra("commodity_actual_total", 94.0);
		OrderSuccessActivity activity = Robolectric.buildActivity(OrderSuccessActivity.class, intent).setup().get();
		assertEquals("96.0元", text(activity, R.id.order_success_commodity_total));
		assertEquals("20 B币", text(activity, R.id.order_success_commodity_integarl_num));
		assertEquals("94.0元", text(activity, R.id.order_success_commodity_actual_total));
		// The address joins province, city, district and street with spaces.
		assertEquals("上海 上海市 徐汇区 漕溪北路88号", text(activity, R.id.order_success_commodity_address));
		activity.findViewById(R.id.back_order_success_btn2).performClick();
		assertTrue(activity.isFinishing());
	}
}
