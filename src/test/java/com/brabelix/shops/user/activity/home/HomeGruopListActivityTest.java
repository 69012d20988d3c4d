/*
 * Tests of the group-deal list. The first test reaches it from the home tab through
 * HomeShopListsTest.fromApp, and the others build it directly after setting a location on the
 * application. They read the activity's listAdapter, firstPageItems and pull list. A refresh
 * counts as finished when the header's visible height is back to 0, and a load-more when showsMore
 * holds. Rows of the groups table in server.store are added or removed between loads.
 */
package com.brabelix.shops.user.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.group.GroupDetailActivity;
import com.brabelix.shops.user.model.GroupInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeGruopListActivityTest extends AppTestCase {

	private static void located() {
		// Puts the seed coordinates straight on the application and flags it located, without any
		// device fix.
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
	}

	@Test
	public void listsTheRunningDealsAndARowOpensTheDeal() {
		Intent from = HomeShopListsTest.fromApp(HomeGruopListActivity.class, R.id.home_fragment_top_cate2);
		HomeGruopListActivity activity = Robolectric.buildActivity(HomeGruopListActivity.class, from).setup().get();
		assertEquals("0元团抢", ((TextView) activity.findViewById(R.id.home_group_title)).getText().toString());
		await(() -> activity.listAdapter != null);
		assertEquals(2, activity.listAdapter.getCount());
		assertEquals("双人本帮菜套餐", ((GroupInfo) activity.firstPageItems.get(0)).getTitle());

		activity.listView.startRefresh();
		// A refresh has ended once the header is hidden again.
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0);
		activity.listView.getFooterView().performClick();
		await(() -> showsMore(activity.listView));
		// Load more adds nothing: the seed has 2 running deals, so the count stays 2.
		assertEquals(2, activity.listAdapter.getCount());

		// With the pull header at position 0, position 2 is the second deal.
		activity.listView.performItemClick(null, 2, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GroupDetailActivity.class.getName(), intent.getComponent().getClassName());
		GroupInfo group = (GroupInfo) intent.getSerializableExtra("group");
		assertEquals("手冲咖啡一杯", group.getTitle());
		// The shop's name sits in its province field, as the list builds it.
		assertEquals("新天地咖啡", group.getShop().getProvince());
	}

	@Test
	public void noRunningDealsSaysSo() {
		located();
		// Removing every row with status 0 leaves no running deals for the list.
		server.store.remove("groups", "status", 0);
		HomeGruopListActivity activity = Robolectric.buildActivity(HomeGruopListActivity.class).setup().get();
		await(() -> activity.listAdapter != null);
		assertEquals(0, activity.listAdapter.getCount());
		assertEquals("暂无团抢活动，敬请期待", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPageThatFailsToParseLeavesNoGroupsForTheNextRefresh() throws Exception {
		located();
		// a deal whose shop is gone cannot be read, so the whole first page fails
		server.store.insert("groups", "group_id", new JSONObject(server.store.find("groups", "group_id", 2).toString()).put("shop_id", 99).put("show_level", 0));
		HomeGruopListActivity activity = Robolectric.buildActivity(HomeGruopListActivity.class).setup().get();
		await(() -> activity.listAdapter != null);
		// The failed page leaves an adapter with no rows at all.
		assertEquals(0, activity.listAdapter.getCount());

		// Once the broken deal is gone, a refresh shows the 2 seed deals, so the failure left no
		// stale groups behind.
		server.store.remove("groups", "shop_id", 99);
		activity.listView.startRefresh();
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0);
		assertEquals(2, activity.listAdapter.getCount());
	}
}
