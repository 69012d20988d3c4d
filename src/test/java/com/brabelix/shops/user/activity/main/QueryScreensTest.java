/*
 * Covers the standalone query screen, its results screen and the category classifier. Tests set a
 * location fix with locate() before building screens that need it. They idle the main looper so
 * posted work runs, and use await() where a result comes back from the test server asynchronously.
 * Results are read from the intents the screens start, via next(), or from list adapters via
 * rows(), which leaves out the pull list's header and footer.
 */
package com.brabelix.shops.user.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.HomeCategoryActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.util.view.PullListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QueryScreensTest extends Screens {

	@Test
	public void queryScreenSearchesWithItsOwnViews() {
		locate(LATITUDE, LONGITUDE, "上海市");
		// The idle after setup lets work posted during setup run before the text field and choices
		// are filled in.
		QueryActivity query = Robolectric.buildActivity(QueryActivity.class, new Intent().putExtra("prev", 0)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) query.findViewById(R.id.query_edit_text)).setText("咖啡");
		query.findViewById(R.id.query_distance_2000m).performClick();
		// The keyword and the 2000 m distance chosen before the click come through as the "key"
		// and "distance" extras of the results intent.
		query.findViewById(R.id.query_submit_btn).performClick();
		Intent results = next(query, QueryResultActivity.class);
		assertEquals("咖啡", results.getStringExtra("key"));
		assertEquals(2000, results.getIntExtra("distance", 0));
		// A quick label skips the keyword search and opens the category screen by its base name.
		query.findViewById(R.id.query_label1_text).performClick();
		assertEquals("美食", next(query, HomeCategoryActivity.class).getStringExtra("base_name"));
		query.findViewById(R.id.back_query_btn).performClick();
		assertTrue(query.isFinishing());
	}

	@Test
	public void leavingTheQueryScreenBeforeAFixStopsItsLocationUpdates() {
		// Granting the permission lets the screen ask for location updates. Destroying it right
		// after setup must cancel them, so the fix that arrives afterwards must leave the app
		// unlocated.
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Robolectric.buildActivity(QueryActivity.class, new Intent().putExtra("prev", 0)).setup().destroy();
		locate(LATITUDE, LONGITUDE, "上海市");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app().isLocated());
	}

	@Test
	public void resultsListTheFoundCommoditiesAndOpenOne() {
		locate(LATITUDE, LONGITUDE, "上海市");
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		// These are the four extras the search tab sends, so the results screen is driven as if
		// opened from that tab.
		Intent intent = new Intent().putExtra("key", "只").putExtra("distance", 3000).putExtra("arrangement", 2).putExtra("lift", 0);
		QueryResultActivity results = Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
		PullListView list = (PullListView) results.findViewById(R.id.query_result_commodityListView);
		// rows() returns -1 until an adapter is set, so this waits both for the adapter and for
		// the two commodities that match the keyword.
		await(() -> rows(list) == 2);
		assertEquals("\"只\"信息", ((TextView) results.findViewById(R.id.query_result_title)).getText().toString());
		// Row 0 is the pull header; by price the dumplings (19) come before the peaches (45).
		assertEquals(3, ((Commodity) list.getAdapter().getItem(1)).getId());
		assertEquals(5, ((Commodity) list.getAdapter().getItem(2)).getId());
		// The click passes the adapter position, header included, and the screen maps it back to
		// commodity 5.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		assertEquals(5, next(results, CommodityDetailActivity.class).getIntExtra("commodity_id", 0));
		// Only one page: loading more adds nothing and ends; a refresh gives the same page again.
		list.startLoadMore();
		// Waits until the list signals that loading more has ended, and only then checks that no
		// rows were added.
		await(() -> showsMore(list));
		assertEquals(2, rows(list));
		list.startRefresh();
		// A refresh is over once the header has shrunk back to zero height. The unchanged count of
		// 2 shows that the page was replaced, not appended.
		await(() -> list.getHeaderView().getVisibleHeight() == 0);
		assertEquals(2, rows(list));
	}

	@Test
	public void classifyScreenOpensACategory() {
		// Built before any fix, so tapping a class is refused with the not-located toast.
		CatetoryClassifyActivity unlocated = Robolectric.buildActivity(CatetoryClassifyActivity.class).setup().get();
		ListView list = (ListView) unlocated.findViewById(R.id.category_classify_cateListView);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("亲，还未定位哦", ShadowToast.getTextOfLatestToast());

		app().setLocated(true);
		CatetoryClassifyActivity classify = Robolectric.buildActivity(CatetoryClassifyActivity.class).setup().get();
		ListView classes = (ListView) classify.findViewById(R.id.category_classify_cateListView);
		// Once the located flag is set, the same kind of tap on row 9 opens the category screen
		// named after that row.
		classes.performItemClick(classes.getAdapter().getView(9, null, classes), 9, 0);
		assertEquals("汽车服务", next(classify, HomeCategoryActivity.class).getStringExtra("base_name"));
		classify.findViewById(R.id.back_category_classify_btn).performClick();
		assertTrue(classify.isFinishing());
	}
}
