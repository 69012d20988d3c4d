/*
 * Checks the owner dashboard. Each of its twelve entries must start the expected screen and pass
 * along shop 4. The exit entry starts a confirmation screen, and the dashboard closes on that
 * screen's result. A second test checks that a shop the server no longer holds makes the dashboard
 * close with a toast.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.ExitActivity;
import com.brabelix.shops.user.activity.shop.commodity.PromoCommoditysActivity;
import com.brabelix.shops.user.activity.shop.envelope.MyShopEnvelopeListActivity;
import com.brabelix.shops.user.activity.shop.integralrecord.IntegralRecordActivity;
import com.brabelix.shops.user.activity.shop.order.OrderHomeActivity;
import com.brabelix.shops.user.activity.shop.push.PushCommodityActivity;
import com.brabelix.shops.user.activity.shop.transfer.TransferHomeActivity;
import com.brabelix.shops.user.activity.user.NearUserListActivity;
import com.brabelix.shops.user.model.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MyShopMainActivityTest extends OwnerScreens {

	@Test
	public void showsTheShopOpensEachEntryAndExits() {
		MyShopMainActivity activity = ShopOpsTestCase.dashboard("13800000002", "小红书店");
		// ids and screens are parallel arrays: index i pairs an entry with the screen class it
		// must start, so both arrays must stay the same length and order.
		int[] ids = { R.id.myShop_info, R.id.myShop_add, R.id.myShop_commditys, R.id.myShop_promos, R.id.myShop_category,
				R.id.myShop_push, R.id.myShop_BB_transfer, R.id.myShop_BB_bill, R.id.myShop_Orders, R.id.myShop_envelope,
				R.id.myShop_members, R.id.myShop_near };
		Class<?>[] screens = { MyShopInfoActivity.class, AddCommodityActivity.class, MyShopCommoditysActivity.class,
				PromoCommoditysActivity.class, MyShopCategoryActivity.class, PushCommodityActivity.class,
				TransferHomeActivity.class, IntegralRecordActivity.class, OrderHomeActivity.class,
				MyShopEnvelopeListActivity.class, MyShopMembersActivity.class, NearUserListActivity.class };
		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			Shop shop = (Shop) intent.getSerializableExtra("shop");
			// A screen receives the shop either as a serialized Shop or as a plain shop_id int;
			// either way the id must be 4, and -1 marks a missing extra.
			assertEquals(4, shop != null ? shop.getId() : intent.getIntExtra("shop_id", -1));
		}

		activity.findViewById(R.id.myShop_exit).performClick();
		ShadowActivity.IntentForResult started = next(activity, ExitActivity.class);
		// The exit screen is started with flag 1.
		assertEquals(1, started.intent.getIntExtra("flag", -1));
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started.intent).setup().get();
		exit.findViewById(R.id.exit_activity_y).performClick();
		// The exit screen's own result code and intent are delivered back; after the yes button,
		// that result makes the dashboard finish.
		shadowOf(activity).receiveResult(started.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aShopThatCannotBeFoundCloses() {
		login("13800000002", PASSWORD);
		// The dashboard is built with no intent and looks up the logged-in user's shop itself, so
		// removing row 4 makes that lookup fail.
		server.store.remove("shops", "id", 4);
		MyShopMainActivity activity = Robolectric.buildActivity(MyShopMainActivity.class).setup().get();
		await(activity::isFinishing);
		assertEquals("获取店铺失败", ShadowToast.getTextOfLatestToast());
	}
}
