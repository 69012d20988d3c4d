/*
 * Checks coin transfers from the owner's shop 5 to a user or to another shop. Each test reaches a
 * transfer form from the transfer home and types a phone number, which is looked up
 * asynchronously. It then enters an amount and submits, and the submit starts a password
 * confirmation screen for a result. confirm builds that screen, types the password, and hands its
 * result back so the form sends the transfer. The tests check balances and record rows in the
 * store, and cover what the forms and the server refuse.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.integral.TransferConfirmActivity;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ShopTransferTest extends ShopOpsTestCase {

	/** Opens the transfer home from the dashboard and taps one of its entries; the screen it starts. */
	private static <T extends Activity> T fromHome(int entry, Class<T> screen) {
		// Opens the transfer home through the dashboard; next checks that the tapped entry started
		// the expected screen before it is built.
		TransferHomeActivity home = open(fromDashboard(R.id.myShop_BB_transfer));
		home.findViewById(entry).performClick();
		return open(next(home, screen));
	}

	/** Confirms on the screen the submit opened with the owner's password, and hands its result back. */
	private static void confirm(Activity from) {
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(TransferConfirmActivity.class.getName(), request.intent.getComponent().getClassName());
		TransferConfirmActivity confirm = Robolectric.buildActivity(TransferConfirmActivity.class, request.intent).setup().get();
		// The confirmation screen takes the owner's password in plain digits.
		type(confirm, R.id.transfer_confirm_password, "123456");
		confirm.findViewById(R.id.transfer_confirm_btn).performClick();
		// The form sends the transfer only after receiving this result.
		shadowOf(from).receiveResult(request.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
	}

	@Test
	public void paysAUserFoundByPhone() throws Exception {
		TransferToUserActivity activity = fromHome(R.id.transfer_home_to_user, TransferToUserActivity.class);
		assertEquals("西湖茶庄", text(activity, R.id.transfer_to_user_payment_shop_name));
		type(activity, R.id.transfer_to_user_collection_user_phone, "13800000001");
		// selectedId is set once the phone lookup finds user 1.
		await(() -> activity.selectedId == 1);
		assertEquals("小明", text(activity, R.id.transfer_to_user_collection_user_nickname));
		type(activity, R.id.transfer_to_user_collection_integral_num, "30");
		type(activity, R.id.transfer_to_user_collection_note, "返利");
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		confirm(activity);
		await(activity::isFinishing);
		assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
		// The shop goes from 100 to 70 and the user from 100 to 130 for a 30-coin transfer.
		assertEquals("70", server.store.find("shops", "id", 5).getString("integral"));
		assertEquals("130", server.store.find("users", "user_id", 1).getString("integral"));
		JSONObject received = server.store.where("integral_records", "note", "返利").get(0);
		// The user's record is found by its note and has cause 8.
		assertEquals(8, received.getInt("cause"));
	}

	@Test
	public void paysAShopFoundByPhone() throws Exception {
		TransferToShopActivity activity = fromHome(R.id.transfer_home_to_shop, TransferToShopActivity.class);
		type(activity, R.id.transfer_to_shop_collection_shop_phone, "13900000004");
		// A shop found by phone lands in targetShops; it still has to be picked from the context
		// menu.
		await(() -> activity.targetShops.size() == 1);
		// Choosing the menu item with id 1 picks the found shop and fills in its name.
		activity.onContextItemSelected(new RoboMenuItem(1));
		assertEquals("小红书店", text(activity, R.id.transfer_to_shop_collection_shop_name));
		type(activity, R.id.transfer_to_shop_collection_integral_num, "40");
		activity.findViewById(R.id.transfer_to_shop_submit_btn).performClick();
		confirm(activity);
		await(activity::isFinishing);
		// The shop pays 40 of its 100 coins; shop 4 ends with 40.
		assertEquals("60", server.store.find("shops", "id", 5).getString("integral"));
		assertEquals("40", server.store.find("shops", "id", 4).getString("integral"));
		// The fourth record of shop 5 is this transfer, with cause 5.
		assertEquals(5, server.store.where("shop_integral_records", "shop_id", 5).get(3).getInt("cause"));
	}

	@Test
	public void aShopNotPickedFromTheMenuIsNotPaid() {
		TransferToShopActivity activity = fromHome(R.id.transfer_home_to_shop, TransferToShopActivity.class);
		type(activity, R.id.transfer_to_shop_collection_shop_phone, "13900000004");
		// A visible avatar means the lookup finished, yet without a menu pick no target is set and
		// the submit is refused.
		await(() -> activity.avatarView.getVisibility() == View.VISIBLE);
		type(activity, R.id.transfer_to_shop_collection_integral_num, "40");
		activity.findViewById(R.id.transfer_to_shop_submit_btn).performClick();
		assertEquals("此号码非商家预留号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theScreensRefuseWhatTheyCheck() {
		TransferToUserActivity toUser = fromHome(R.id.transfer_home_to_user, TransferToUserActivity.class);
		type(toUser, R.id.transfer_to_user_collection_user_phone, "13800000002");
		// User 2 is found, but the submit is refused because the amount field is empty.
		await(() -> toUser.selectedId == 2);
		toUser.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		assertEquals("请输入B币数量", ShadowToast.getTextOfLatestToast());
		type(toUser, R.id.transfer_to_user_collection_user_phone, "13800000009"); // the user found before is no longer the target
		type(toUser, R.id.transfer_to_user_collection_integral_num, "20");
		toUser.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		assertEquals("对方号码非注册用户", ShadowToast.getTextOfLatestToast());

		TransferToShopActivity toShop = fromHome(R.id.transfer_home_to_shop, TransferToShopActivity.class);
		// This number belongs to the owner's own shop, so it is refused after the pick.
		type(toShop, R.id.transfer_to_shop_collection_shop_phone, "13900000005");
		await(() -> toShop.targetShops.size() == 1);
		toShop.onContextItemSelected(new RoboMenuItem(1));
		type(toShop, R.id.transfer_to_shop_collection_integral_num, "10");
		toShop.findViewById(R.id.transfer_to_shop_submit_btn).performClick();
		assertEquals("请不要自己给自己转账", ShadowToast.getTextOfLatestToast());
		// A refused submit must not start the confirmation screen; another screen or none is
		// allowed.
		Intent started = shadowOf(toShop).getNextStartedActivity();
		assertTrue(started == null || !TransferConfirmActivity.class.getName().equals(started.getComponent().getClassName()));
	}

	@Test
	public void theServerRefusesMoreThanTheShopHas() throws Exception {
		TransferToUserActivity activity = fromHome(R.id.transfer_home_to_user, TransferToUserActivity.class);
		type(activity, R.id.transfer_to_user_collection_user_phone, "13800000001");
		await(() -> activity.selectedId == 1);
		// The form does not check the balance: 500 of 100 coins passes the form and the
		// confirmation, and is refused only by the server.
		type(activity, R.id.transfer_to_user_collection_integral_num, "500");
		activity.findViewById(R.id.transfer_to_user_submit_btn).performClick();
		confirm(activity);
		await(() -> "B币余额不足".equals(ShadowToast.getTextOfLatestToast()));
		// On the server's refusal the form stays open and the balance is unchanged.
		assertFalse(activity.isFinishing());
		assertEquals("100", server.store.find("shops", "id", 5).getString("integral"));
	}
}
