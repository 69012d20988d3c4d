/*
 * Tests B币 transfers to a user and to a shop, from the entry screen through the password confirm
 * screen to the balances that the test server stores. Each test logs in first. Typing a phone
 * starts a lookup whose result the tests wait for, and submit starts the confirm screen for a
 * result. confirm plays that screen and hands its result back to the entry screen only if it
 * finished; balances are then read from server.store for both sides.
 */
package com.brabelix.shops.user.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.person.PersonActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TransferTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Confirms the transfer with the password on the confirm screen the submit opened; its result. */
	private static int confirm(Activity from, String password) {
		// The request taken here is consumed, so each retry in a test must click submit again to
		// get a new one.
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(TransferConfirmActivity.class.getName(), request.intent.getComponent().getClassName());
		TransferConfirmActivity confirm = Robolectric.buildActivity(TransferConfirmActivity.class, request.intent).setup().get();
		// The amount shown is the integral_num extra followed by 个B币, e.g. 30 becomes 30个B币.
		assertEquals(request.intent.getStringExtra("integral_num") + "个B币", text(confirm, R.id.transfer_confirm_integral_num));
		type(confirm, R.id.transfer_confirm_password, password);
		confirm.findViewById(R.id.transfer_confirm_btn).performClick();
		// A refused password leaves the confirm screen open, and then nothing is handed back.
		if (confirm.isFinishing()) {
			shadowOf(from).receiveResult(request.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
		}
		// An unfinished screen keeps RESULT_CANCELED; after an accepted password the tests in this
		// file expect 8.
		return shadowOf(confirm).getResultCode();
	}

	private static TransferToUserActivity toUser(String phone) {
		TransferToUserActivity activity = IntegralManageActivityTest.open(R.id.integral_manage_activity_to_user, TransferToUserActivity.class);
		assertEquals("13800000001", text(activity, R.id.transfer_to_user_payment_username));
		type(activity, R.id.transfer_to_user_collection_user_phone, phone);
		return activity;
	}

	@Test
	public void transfersToAUserFromTheUserCentreAndTheNewBalanceShows() throws Exception {
		TransferToUserActivity activity = toUser("13800000002");
		await(() -> "小红".equals(text(activity, R.id.transfer_to_user_collection_user_nickname)));
		type(activity, R.id.transfer_to_user_collection_integral_num, "30");
		type(activity, R.id.transfer_to_user_collection_note, "午饭");
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		assertEquals(8, confirm(activity, "123456"));
		await(activity::isFinishing);
		// The payer starts at 100, as the cancel test shows: sending 30 leaves 70, and a newly
		// built person screen shows it. The receiver ends at 80, so it held 50 before.
		assertEquals("70", text(Robolectric.buildActivity(PersonActivity.class).setup().get(), R.id.person_activity_credit));
		assertEquals("70", server.store.find("users", "user_id", 1).getString("integral"));
		assertEquals("80", server.store.find("users", "user_id", 2).getString("integral"));
		JSONObject received = server.store.where("integral_records", "user_id", 2).get(0);
		assertEquals(7, received.getInt("cause"));
		assertEquals("午饭", received.getString("note"));
	}

	@Test
	public void transfersToAShop() throws Exception {
		// Shop 5 is given this phone so that the lookup finds two shops for it.
		server.store.find("shops", "id", 5).put("phone", "13900000004");
		TransferToShopActivity activity = IntegralManageActivityTest.open(R.id.integral_manage_activity_to_shop, TransferToShopActivity.class);
		type(activity, R.id.transfer_to_shop_collection_shop_phone, "13900000004");
		// The contacts button becoming visible is taken as the sign that the phone lookup is over.
		await(() -> activity.contactsButton.getVisibility() == android.view.View.VISIBLE);
		assertEquals(2, activity.shopList.size());
		assertEquals(1, ShadowDialog.getShownDialogs().size()); // one picker for the two shops sharing the phone
		// Choosing item 0 picks the shop that is credited below, shop 4.
		activity.onContextItemSelected(new RoboMenuItem(0));
		assertEquals("小红书店", text(activity, R.id.transfer_to_shop_collection_shop_name));
		type(activity, R.id.transfer_to_shop_collection_integral_num, "40");
		activity.findViewById(R.id.transfer_to_shop_submit_btn).performClick();
		assertEquals(8, confirm(activity, "123456"));
		await(activity::isFinishing);
		assertEquals("60", server.store.find("users", "user_id", 1).getString("integral"));
		// The payer goes from 100 to 60, and shop 4 gets 40 and one record of 40.
		assertEquals("40", server.store.find("shops", "id", 4).getString("integral"));
		assertEquals(40, server.store.where("shop_integral_records", "shop_id", 4).get(0).getInt("num"));
	}

	@Test
	public void theConfirmScreenChecksThePassword() throws Exception {
		TransferToUserActivity activity = toUser("13800000002");
		await(() -> activity.receiverId == 2);
		type(activity, R.id.transfer_to_user_collection_integral_num, "30");
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		// An empty password is refused on the confirm screen itself, with a toast.
		assertEquals(Activity.RESULT_CANCELED, confirm(activity, ""));
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		assertEquals(Activity.RESULT_CANCELED, confirm(activity, "654321"));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		TransferConfirmActivity confirm = Robolectric.buildActivity(TransferConfirmActivity.class, request.intent).setup().get();
		// Cancel finishes the confirm screen with RESULT_CANCELED, and the balance stays at 100.
		confirm.findViewById(R.id.transfer_confirm_cancel).performClick();
		assertTrue(confirm.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
		assertEquals("100", server.store.find("users", "user_id", 1).getString("integral"));
	}

	@Test
	public void theScreenRefusesWhatItChecks() {
		TransferToUserActivity activity = toUser("13800000001");
		await(() -> activity.receiverId == 1);
		// No amount is typed yet, but the self-transfer toast appears: the receiver check runs
		// before the amount check.
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		assertEquals("请不要自己给自己转账", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.transfer_to_user_collection_user_phone, "13800000002");
		await(() -> activity.receiverId == 2);
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		assertEquals("请输入B币数量", ShadowToast.getTextOfLatestToast());

		// the receiver looked up before is no longer the target once the phone changes
		type(activity, R.id.transfer_to_user_collection_user_phone, "");
		type(activity, R.id.transfer_to_user_collection_user_phone, "13800000009");
		type(activity, R.id.transfer_to_user_collection_integral_num, "20");
		await(() -> activity.contactsButton.getVisibility() == android.view.View.VISIBLE);
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		// The amount is set, so this refusal comes from the unknown number.
		assertEquals("对方号码非注册用户", ShadowToast.getTextOfLatestToast());

		TransferToShopActivity shop = IntegralManageActivityTest.open(R.id.integral_manage_activity_to_shop, TransferToShopActivity.class);
		type(shop, R.id.transfer_to_shop_collection_shop_phone, "13800000002");
		await(() -> shop.contactsButton.getVisibility() == android.view.View.VISIBLE);
		shop.findViewById(R.id.transfer_to_shop_submit_btn).performClick();
		// A user's phone that is not a shop's reserved number is refused, and the shop screen
		// stays open.
		assertEquals("此号码非商家预留号码", ShadowToast.getTextOfLatestToast());
		assertFalse(shop.isFinishing());
	}

	@Test
	public void theServerRefusesMoreThanTheBalance() throws Exception {
		TransferToUserActivity activity = toUser("13800000002");
		await(() -> activity.receiverId == 2);
		type(activity, R.id.transfer_to_user_collection_integral_num, "500");
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		// The client lets 500 through against a balance of 100, and the confirm still returns 8.
		// The refusal comes only from the server, as a toast, and no B币 move.
		assertEquals(8, confirm(activity, "123456"));
		await(() -> "B币余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertEquals("100", server.store.find("users", "user_id", 1).getString("integral"));
	}
}
