/*
 * Tests the paged commodity list for a whole shop or one module, the paged comment list of a
 * commodity, and the commodity picture gallery. Extra rows are added to the server store first, so
 * the counts cross the page size of 10. The tests then drive load-more and refresh through the
 * listeners directly. One test points the client at an address where nothing listens, so a page
 * load fails and the list's load-more state can be checked.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CommodityListsTest extends AppTestCase {

	/**
	 * Each added row belongs to shop 1 and module 1, so it counts in the whole-shop list.
	 */
	void addCommodities(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			server.store.insert("commodities", "id", new JSONObject().put("shop_id", 1).put("module_id", 1)
					.put("commodity", "加菜" + i).put("introduce", "").put("price", 10.0).put("discount_price", 8.0)
					.put("pic", "").put("status", 1).put("inventory", 1).put("sales", 0).put("add_time", "2014-07-01")
					.put("integral_ratio", 0));
		}
	}

	@Test
	public void theShopsCommoditiesPageOnPullAndLoadMore() throws Exception {
		// Eight added rows and shop 1's four seed commodities make 12: the first page holds 10,
		// load-more brings it to 12, and a refresh returns to 10 on page 1.
		addCommodities(8);
		Intent intent = new Intent().putExtra("flag", 0).putExtra("shop_id", 1);
		CommodityListActivity activity = Robolectric.buildActivity(CommodityListActivity.class, intent).setup().get();
		await(() -> activity.commodities.size() == 10);
		new PullToRefreshListener(activity).onLoadMore();
		await(() -> activity.commodities.size() == 12);
		new PullToRefreshListener(activity).onRefresh();
		await(() -> activity.commodities.size() == 10 && activity.pageNo == 1);

		// List position 1 opens commodities.get(0), so row positions are one ahead of the data
		// index.
		activity.listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((Commodity) activity.commodities.get(0)).getId(), detail.getIntExtra("commodity_id", -1));
	}

	@Test
	public void oneModulesCommodities() {
		Intent intent = new Intent().putExtra("flag", 1).putExtra("shop_id", 1).putExtra("module_id", 2);
		CommodityListActivity activity = Robolectric.buildActivity(CommodityListActivity.class, intent).setup().get();
		await(() -> activity.adapter != null);
		// Module 2 of shop 1 has two commodities, and 蟹粉小笼 comes first.
		assertEquals(2, activity.commodities.size());
		assertEquals("蟹粉小笼", ((Commodity) activity.commodities.get(0)).getCommodity());
		activity.findViewById(R.id.back_commodity_list_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void allCommentsOfACommodityPage() throws Exception {
		// These ten comments join commodity 1's single seed comment, 11 in all, so load-more adds
		// just one.
		for (int i = 0; i < 10; i++) {
			server.store.insert("evaluations", "evaluation_id", new JSONObject().put("commo_id", 1).put("user_id", 1)
					.put("evaluation_level", 4).put("comments", "好" + i).put("state", 1)
					.put("evaluation_time", "2014-07-01 12:00:00"));
		}
		Intent intent = new Intent().putExtra("commodity_id", 1);
		CommodityCommentListActivity activity = Robolectric.buildActivity(CommodityCommentListActivity.class, intent).setup().get();
		await(() -> activity.comments.size() == 10);
		new CommentListRefreshListener(activity).onLoadMore();
		await(() -> activity.comments.size() == 11);
		new CommentListRefreshListener(activity).onRefresh();
		await(() -> activity.comments.size() == 10 && activity.pageNo == 1);
	}

	@Test
	public void aFailedCommentsPageStopsTheSpinner() {
		CommodityCommentListActivity activity = Robolectric.buildActivity(CommodityCommentListActivity.class,
				new Intent().putExtra("commodity_id", 1)).setup().get();
		await(() -> activity.adapter != null);
		// The server property now names a local port where nothing listens, so the load-more
		// request fails.
		System.setProperty("shops.server", "http://127.0.0.1:1");
		activity.listView.startLoadMore();
		// The await expects the list back in its load-more state rather than left loading.
		await(() -> showsMore(activity.listView));
	}

	@Test
	public void picturesShowTheMainOneAndTheRest() {
		Intent intent = new Intent().putExtra("commodity_id", 1).putExtra("commodity_pic", "upload/commodity/1.png");
		CommodityPictureActivity activity = Robolectric.buildActivity(CommodityPictureActivity.class, intent).setup().get();
		await(() -> activity.adapter != null);
		// The list holds three pictures: the main one from the extra plus the rest.
		assertEquals(3, activity.pictures.size());
		TextView index = (TextView) activity.findViewById(R.id.commodity_picture_activity_position);
		assertEquals("1/3", index.getText().toString());
		AdapterView<?> gallery = activity.gallery;
		// Selecting position 1 turns the counter to "2/3".
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
		assertEquals("2/3", index.getText().toString());
		gallery.performItemClick(null, 0, 0);
		assertTrue(activity.isFinishing());
	}
}
