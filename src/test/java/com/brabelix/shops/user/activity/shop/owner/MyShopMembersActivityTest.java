/*
 * Checks the shop-members list, which shows the users who collected the owner's shop, together
 * with its two shortcut buttons and its refresh. Collection rows are inserted into the store
 * before the screen loads. The tests then read row views through the adapter. A user who opens a
 * shop that is not theirs gets the request-error toast.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyShopMembersActivityTest extends OwnerScreens {

	/**
	 * The Shop passed here is built from an id alone; the screen needs nothing more to make its
	 * request.
	 */
	static MyShopMembersActivity open(int shopId) {
		return Robolectric.buildActivity(MyShopMembersActivity.class, new Intent().putExtra("shop", new Shop(shopId)))
				.setup().get();
	}

	@Test
	public void listsTheUsersWhoCollectedTheShop() throws Exception {
		// One collection row links user 1 to shop 4, so that user is the only member listed.
		server.store.insert("collection_shops", "id", new JSONObject().put("user_id", 1).put("shop_id", 4));
		MyShopMembersActivity activity = ShopOpsTestCase.open(ShopOpsTestCase.fromDashboard("13800000002", "小红书店",
				R.id.myShop_members));
		await(() -> activity.adapter != null);
		assertEquals(1, activity.adapter.getCount());
		// Passing null as the convert view makes the adapter inflate a fresh row, so its text can
		// be read without the list having laid it out.
		View row = activity.adapter.getView(0, null, activity.listView);
		assertEquals("小明", ((TextView) row.findViewById(R.id.members_user_nickname)).getText().toString());
		assertEquals("13800000001", ((TextView) row.findViewById(R.id.members_user_mobile)).getText().toString());
		// The last-visit time is shown as month-day only.
		assertEquals("06-01", ((TextView) row.findViewById(R.id.members_user_lasttime)).getText().toString());

		activity.findViewById(R.id.members_myShop_info).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyShopInfoActivity.class.getName(), intent.getComponent().getClassName());
		// The info shortcut passes the shop as a shop_id int rather than a Shop.
		assertEquals(4, intent.getIntExtra("shop_id", -1));
		activity.findViewById(R.id.members_myShop_add).performClick();
		assertEquals(AddCommodityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theListScrollsWhileItRefreshes() throws Exception {
		for (int i = 0; i < 10; i++) {
			server.store.insert("collection_shops", "id", new JSONObject().put("user_id", 1).put("shop_id", 4));
		}
		MyShopMembersActivity activity = ShopOpsTestCase.open(ShopOpsTestCase.fromDashboard("13800000002", "小红书店",
				R.id.myShop_members));
		await(() -> activity.adapter != null);
		// Scrolling is started while the refresh request is still pending; the list must still end
		// with all 10 rows.
		activity.listView.startRefresh();
		activity.listView.scrollListBy(2000);
		await(() -> activity.adapter.getCount() == 10);
	}

	@Test
	public void anotherUsersShopIsRefused() {
		// User 1 does not own shop 4, so the server rejects the request.
		login("13800000001", PASSWORD);
		open(4);
		await(() -> "请求异常".equals(ShadowToast.getTextOfLatestToast()));
	}
}
