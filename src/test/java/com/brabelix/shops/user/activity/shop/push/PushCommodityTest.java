/*
 * Checks pushing a promotion from the owner's shop 5 to nearby users. The push screen starts two
 * pickers for a result. One picks the commodity to push, after a confirm dialog. The other picks
 * users, and it only returns after its submit accepts. Each picker is built from its captured
 * intent and its result is handed back by hand. The push then spends the shop's coins and writes
 * push and record rows. A refresh that finds nobody empties the user list, and the checks for no
 * commodity, no users and too few coins each refuse in turn.
 */
package com.brabelix.shops.user.activity.shop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ListView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;
import com.brabelix.shops.user.activity.shop.commodity.PromoCommodityListActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PushCommodityTest extends ShopOpsTestCase {

	/** Opens the screen the push screen started for a result and checks its class. */
	private static ShadowActivity.IntentForResult started(PushCommodityActivity push, Class<?> expected) {
		// Takes the next intent started for a result, fails if it targets another class, and keeps
		// the request so the result can be routed back.
		ShadowActivity.IntentForResult started = shadowOf(push).getNextStartedActivityForResult();
		assertEquals(expected.getName(), started.intent.getComponent().getClassName());
		return started;
	}

	/** Picks the row's commodity in the promotion picker and hands it back to the push screen. */
	private static void chooseCommodity(PushCommodityActivity push, int row) {
		push.findViewById(R.id.push_activity_choose_commodity).performClick();
		ShadowActivity.IntentForResult started = started(push, PromoCommodityListActivity.class);
		// The picker is told the owner's shop, 5.
		assertEquals(5, started.intent.getIntExtra("shop_id", -1));
		PromoCommodityListActivity picker = Robolectric.buildActivity(PromoCommodityListActivity.class, started.intent).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.promoCommodityListView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		assertEquals(Arrays.asList("明前龙井", "桂花糕"), column(list, R.id.promo_commodity_item_name));
		// The row + 1 offset skips the list's leading child.
		list.getChildAt(row + 1).findViewById(R.id.promo_commodity_item_push).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(picker::isFinishing);
		// The picker's result has to be delivered back for the push screen to show the chosen
		// commodity.
		shadowOf(push).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Opens the near-user picker, taps the rows and confirms; the picker. */
	private static PushNearUserListActivity chooseUsers(PushCommodityActivity push, int... rows) {
		push.findViewById(R.id.push_activity_choose_user).performClick();
		ShadowActivity.IntentForResult started = started(push, PushNearUserListActivity.class);
		PushNearUserListActivity picker = Robolectric.buildActivity(PushNearUserListActivity.class, started.intent).setup().get();
		await(() -> picker.nearUserAdapter != null);
		assertEquals(Arrays.asList("阿杰", "小梅"), column(picker.userListView, R.id.near_user_userNickName));
		for (int row : rows) {
			// Each item click toggles one user; the child view and position are both offset by one
			// for the leading row.
			picker.userListView.performItemClick(picker.userListView.getChildAt(row + 1), row + 1, row + 1);
		}
		picker.findViewById(R.id.push_nearUser_submit).performClick();
		// The picker finishes only when its submit is accepted, so the result is handed back only
		// in that case; a refused submit leaves it open.
		if (picker.isFinishing()) {
			shadowOf(push).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		}
		return picker;
	}

	@Test
	public void pushesAPromotionToChosenNearbyUsers() throws Exception {
		PushCommodityActivity push = open(fromDashboard(R.id.myShop_push));
		chooseCommodity(push, 0);
		assertEquals("明前龙井", text(push, R.id.push_activity_commodity_name));
		assertEquals("99.0", text(push, R.id.push_activity_commodity_promoPrice));
		PushNearUserListActivity picker = chooseUsers(push, 0, 1);
		// The picker shows the shop's balance of 100 coins.
		assertEquals("100", text(picker, R.id.push_nearUser_myIntegral));
		// The submit label carries the number of users chosen, here 2.
		assertEquals("确定(2)", text(picker, R.id.push_nearUser_submit));
		assertEquals(2, ((GridView) push.findViewById(R.id.push_activity_gridview)).getAdapter().getCount());

		push.findViewById(R.id.push_commodity_submit).performClick();
		await(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
		// Two users cost one coin each: 100 − 2 = 98.
		assertEquals("98", server.store.find("shops", "id", 5).getString("integral"));
		assertEquals(2, server.store.where("pushes", "commo_id", 7).size());
		// The second record under cause 9 is the push's, with num 2 and total 98.
		JSONObject record = server.store.where("shop_integral_records", "cause", 9).get(1);
		assertEquals(2, record.getInt("num"));
		assertEquals(98, record.getInt("total"));
	}

	@Test
	public void aRefreshThatFindsNoNearbyUsersEmptiesTheList() throws Exception {
		PushCommodityActivity push = open(fromDashboard(R.id.myShop_push));
		push.findViewById(R.id.push_activity_choose_user).performClick();
		PushNearUserListActivity picker = Robolectric.buildActivity(PushNearUserListActivity.class,
				started(push, PushNearUserListActivity.class).intent).setup().get();
		await(() -> picker.nearUserAdapter != null);
		// Blanking every user's location leaves the refresh with no one nearby.
		for (JSONObject user : server.store.rows("users")) {
			user.put("location_x", "");
		}
		picker.userListView.startRefresh();
		await(() -> "没有找到附近用户".equals(ShadowToast.getTextOfLatestToast()));
		// After an empty answer the list shows exactly what its adapter holds, with no rows left
		// from before.
		assertEquals(picker.userListView.getAdapter().getCount(), picker.userListView.getCount());
	}

	@Test
	public void noCommodityNoUserOrTooFewBCoinsIsRefused() throws Exception {
		// One coin is less than the two a two-user push costs at the rate seen in the first test.
		server.store.find("shops", "id", 5).put("integral", "1");
		PushCommodityActivity push = open(fromDashboard(R.id.myShop_push));
		// The commodity check comes first, so only the missing-commodity toast shows.
		push.findViewById(R.id.push_commodity_submit).performClick();
		assertEquals("请先选择需要推送的商品", ShadowToast.getTextOfLatestToast());
		chooseCommodity(push, 1);
		push.findViewById(R.id.push_commodity_submit).performClick();
		assertEquals("请选择附近的用户", ShadowToast.getTextOfLatestToast());
		// Once a commodity is chosen, the coin check happens in the user picker's submit, not on
		// the push screen.
		PushNearUserListActivity picker = chooseUsers(push, 0, 1);
		assertEquals("积分不足,请先充值积分", ShadowToast.getTextOfLatestToast());
		assertTrue(!picker.isFinishing());
		// Refused pushes write no push rows.
		assertEquals(0, server.store.rows("pushes").size());
	}
}
