/*
 * Robolectric tests for the daily-deals screen, run against the test server's store. daily() sets
 * a known location before building the activity and waits for its adapter, so a test that uses it
 * starts with the first page of commodities already loaded. The main test seeds ten commodities
 * and opens one of them. It then switches to the nearby-envelope panel, opens an envelope and
 * refreshes it, and ends by switching back and loading one more page. The second test skips the
 * location and expects a toast instead of a load.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DailyPreferentialActivityTest extends AppTestCase {

	/**
	 * Latitude, longitude and the located flag must be set before setup(), because the activity
	 * checks them as it starts. Without them it only toasts, as the last test shows.
	 */
	static DailyPreferentialActivity daily() {
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
		DailyPreferentialActivity activity = Robolectric.buildActivity(DailyPreferentialActivity.class).setup().get();
		await(() -> activity.dailyAdapter != null);
		return activity;
	}

	@Test
	public void dailyDealsListNearbyPromotionsThenNearbyEnvelopes() throws Exception {
		// Ten identical commodities are inserted so that the first page holds exactly ten, as the
		// assertion below expects.
		for (int i = 0; i < 10; i++) {
			server.store.insert("commodities", "id", new JSONObject().put("shop_id", 1).put("module_id", 1)
					.put("commodity", "特价" + i).put("introduce", "").put("price", 10.0).put("discount_price", 5.0)
					.put("pic", "").put("status", 3).put("inventory", 1).put("sales", 0).put("add_time", "2014-07-01")
					.put("integral_ratio", 0));
		}
		DailyPreferentialActivity activity = daily();
		assertEquals(10, activity.dailyEnvelopes.size());
		// List position 1 is expected to open dailyEnvelopes.get(0), so the list has one row ahead
		// of the data.
		activity.dailyListView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommodityDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(((Commodity) activity.dailyEnvelopes.get(0)).getId(), intent.getIntExtra("commodity_id", -1));

		activity.findViewById(R.id.daily_preferential_activity_choose_envelope).performClick();
		await(() -> activity.nearbyLoaded);
		assertEquals("附近红包", activity.titleText.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.daily_red_envelope_panel).getVisibility());
		assertEquals("外滩小馆开业红包", ((TextView) activity.findViewById(R.id.daily_head_name1)).getText().toString());
		activity.findViewById(R.id.envelope_head_item2).performClick();
		assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("envelope_id", -1));
		assertEquals(1, activity.nearbyEnvelopes.size());
		// A refresh hides topLayout at once and shows it again when the reload ends. The counts
		// stay the same afterwards, so the refresh replaces the rows instead of adding to them.
		new EnvelopePagingListener(activity).onRefresh();
		assertEquals(View.GONE, activity.topLayout.getVisibility());
		await(() -> activity.topLayout.getVisibility() == View.VISIBLE);
		assertEquals(1, activity.nearbyEnvelopes.size());
		assertEquals(2, activity.featuredEnvelopes.size());

		activity.findViewById(R.id.daily_preferential_activity_choose_commodity).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.daily_preferential_panel).getVisibility());
		// The wait expects 13 rows, three more than the ten seeded, so load-more appends to the
		// list rather than replacing it.
		new CommodityPagingListener(activity).onLoadMore();
		await(() -> activity.dailyEnvelopes.size() == 13);
	}

	@Test
	public void withoutALocationNothingLoads() {
		Robolectric.buildActivity(DailyPreferentialActivity.class).setup();
		assertEquals("请先定位", ShadowToast.getTextOfLatestToast());
	}
}
