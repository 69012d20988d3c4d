/*
 * Opens the favourites from the user centre and checks both tabs: the collected commodities first,
 * then the shops after switching. Each list loads asynchronously, so the tests wait for its
 * adapter. They check that a row click starts the matching detail screen with the right id. A
 * second test checks paging by inserting favourites and driving FavoriteCommodityPageListener.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The favourites, opened from the user centre: commodities, then shops. */
public class FavoriteActivityTest extends AppTestCase {

	private FavoriteActivity activity;

	@Before
	public void open() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		activity = Robolectric.buildActivity(FavoriteActivity.class, UserCentre.tap(R.id.person_icon_collection_lin)).setup().get();
		// The commodity tab loads on its own after setup, so the test waits for goodsAdapter.
		await(() -> activity.goodsAdapter != null);
	}

	@Test
	public void listsTheCollectedCommoditiesAndShopsAndOpensThem() {
		assertEquals(2, activity.goodsList.size());
		assertEquals("红烧肉", ((Commodity) activity.goodsList.get(0)).getCommodity());
		// Click positions are one ahead of list indexes, as the shop click below shows (position 1
		// opens shopList's first entry). Position 2 here opens commodity 5 with isFromShop false.
		activity.goodsListView.performItemClick(null, 2, 2);
		Intent commodity = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommodityDetailActivity.class.getName(), commodity.getComponent().getClassName());
		assertEquals(5, commodity.getIntExtra("commodity_id", -1));
		assertFalse(commodity.getBooleanExtra("isFromShop", true));

		// The shop button swaps the visible list and starts the shop load, so the test waits for
		// shopAdapter.
		activity.findViewById(R.id.favorite_activity_shop_btn).performClick();
		await(() -> activity.shopAdapter != null);
		assertEquals(View.VISIBLE, activity.shopListView.getVisibility());
		assertEquals(View.GONE, activity.goodsListView.getVisibility());
		assertEquals(2, activity.shopList.size());
		activity.shopListView.performItemClick(null, 1, 1);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(((Shop) activity.shopList.get(0)).getId(), shop.getIntExtra("shop_id", -1));
	}

	@Test
	public void refreshReloadsTheFirstPageAndLoadMoreAddsTheNext() throws Exception {
		for (int i = 0; i < 10; i++) {
			// Ten more favourites (commo_id cycling 1 to 6) give user 1 twelve. Refresh reloads
			// only the first page, giving 10. Load more adds the remaining 2 for 12 and moves
			// goodsPage to 2.
			server.store.insert("collection_comms", "id", new JSONObject().put("user_id", 1).put("commo_id", 1 + i % 6));
		}
		new FavoriteCommodityPageListener(activity).onRefresh();
		await(() -> activity.goodsList.size() == 10);
		new FavoriteCommodityPageListener(activity).onLoadMore();
		await(() -> activity.goodsList.size() == 12);
		assertEquals(2, activity.goodsPage);
	}
}
