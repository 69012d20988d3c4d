/*
 * Tests of the home tab's shop lists against server.store. fromApp, also used by other test
 * classes, opens the app at the seed location, taps through to a screen and returns the intent it
 * started. addShops copies shop 1 into extra rows so a list needs more than one page, and names
 * reads each row's name. clickRow clicks a data row past the pull header and returns the started
 * intent. The checks read each activity's firstPageItems and listAdapter, changing the store
 * between loads.
 */
package com.brabelix.shops.user.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;
import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.view.PullListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The shop lists of the home tab: nearby shops, a category, the shops round a chosen place. */
public class HomeShopListsTest extends AppTestCase {

	private static void located() {
		// Sets the seed coordinates on the application and flags it located, without a device fix.
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
	}

	/** From the app's start, located at the seed location: taps the views in turn and gives the screen they open. */
	static Intent fromApp(Class<?> screen, int... views) {
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = MainScreens.openApp();
		// Holds until the application reports itself located, so the taps below run on a located
		// app.
		await(() -> app().isLocated());
		for (int view : views) {
			main.findViewById(view).performClick();
			// Idling after each tap runs what the click posted, so a view shown by one tap exists
			// for the next lookup.
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static List<String> names(List items) {
		List<String> names = new ArrayList<String>();
		for (Object o : items) {
			// Rows are Shop objects whose name the list keeps in the province field; a row of any
			// other type throws ClassCastException.
			names.add(((Shop) o).getProvince());
		}
		return names;
	}

	/** Adds own shops of a category a little north of the seed location. */
	private void addShops(int count, String baseName) throws Exception {
		JSONObject template = server.store.find("shops", "id", 1);
		for (int i = 0; i < count; i++) {
			// Each copy is shop 1's JSON with name 加开i and the given category, moved 0.01 + i ×
			// 0.001 degrees in coor_x, the latitude: copy 0 is about 1.1 km north and copy 8 about
			// 2 km.
			JSONObject row = new JSONObject(template.toString()).put("name", "加开" + i).put("base_name", baseName)
					.put("coor_x", LATITUDE + 0.01 + i * 0.001).put("coor_y", LONGITUDE);
			server.store.insert("shops", "id", row);
		}
	}

	private static Intent clickRow(Activity activity, PullListView list, int row) {
		// row + 1 skips the pull header at position 0.
		list.performItemClick(null, row + 1, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void nearbyShopsNearestFirstThenTheNextPageAndARowOpensTheShop() throws Exception {
		addShops(9, "美食");
		Intent from = fromApp(HomeNearShopActivity.class, R.id.home_fragment_standard_nearShop_more);
		HomeNearShopActivity activity = Robolectric.buildActivity(HomeNearShopActivity.class, from).setup().get();
		assertEquals("身边购物", ((TextView) activity.findViewById(R.id.home_category_title)).getText().toString());
		await(() -> activity.listAdapter != null);
		// A page holds 10 rows, while the 3 seed shops and 9 copies make 12, so a second page is
		// needed.
		assertEquals(10, activity.listAdapter.getCount());
		// Nearest first: the three seed shops come before the copies, which start about 1 km away.
		assertEquals(List.of("外滩小馆", "人民广场鲜果铺", "新天地咖啡"), names(activity.firstPageItems).subList(0, 3));

		activity.listView.getFooterView().performClick();
		await(() -> showsMore(activity.listView));
		assertEquals(12, activity.listAdapter.getCount());
		// Load more appends the last 2, ending with the furthest copy 加开8 at index 11.
		assertEquals("加开8", names(activity.firstPageItems).get(11));

		activity.listView.startRefresh();
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0);
		// A refresh goes back to the first page of 10.
		assertEquals(10, activity.listAdapter.getCount());

		Intent intent = clickRow(activity, activity.listView, 0);
		assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
		// Row 0 is seed shop 1, passed as shop_id.
		assertEquals(1, intent.getIntExtra("shop_id", 0));
	}

	@Test
	public void withoutALocationNothingLoads() {
		HomeNearShopActivity near = Robolectric.buildActivity(HomeNearShopActivity.class).setup().get();
		Intent intent = new Intent().putExtra("base_name", "美食");
		HomeCategoryActivity category = Robolectric.buildActivity(HomeCategoryActivity.class, intent).setup().get();
		// With the app not located, neither screen opens a loading dialog and the list gets no
		// adapter.
		assertNull(near.loadingDialog);
		assertNull(category.loadingDialog);
		assertNull(near.listView.getAdapter());
	}

	@Test
	public void aCategoryMergesOwnShopsAndReviewBusinessesAndRefreshReloadsBoth() throws Exception {
		// The SEARCH tab first, then its first label, which opens the 美食 category.
		Intent intent = fromApp(HomeCategoryActivity.class, MainScreens.SEARCH, R.id.query_fragment_label1_text);
		HomeCategoryActivity activity = Robolectric.buildActivity(HomeCategoryActivity.class, intent).setup().get();
		assertEquals("美食", ((TextView) activity.findViewById(R.id.home_category_cate_text)).getText().toString());
		await(() -> activity.listAdapter != null);
		// own shops of the category within reach and the review site's businesses within 3 km
		assertEquals(5, activity.firstPageItems.size());
		assertTrue(names(activity.firstPageItems).containsAll(List.of("外滩小馆", "新天地咖啡", "弄堂小笼馆(南京东路店)")));

		server.store.remove("shops", "id", 3);
		activity.listView.startRefresh();
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0);
		// Removing shop 3 drops 新天地咖啡 on refresh, so the refresh reloads own shops from the
		// server.
		assertEquals(4, activity.firstPageItems.size());
		assertFalse(names(activity.firstPageItems).contains("新天地咖啡"));

		// The merged order is not asserted, so the review business's row is found by name.
		int row = names(activity.firstPageItems).indexOf("弄堂小笼馆(南京东路店)");
		Intent open = clickRow(activity, activity.listView, row);
		assertEquals(DZDPShopDetailActivity.class.getName(), open.getComponent().getClassName());
		// A review-site row opens the business screen with its business URL instead of a shop id.
		assertEquals("http://api.dianping.com/shop/9001", open.getStringExtra("business_url"));
	}

	@Test
	public void loadMoreAppendsTheNextPageOfBothSources() throws Exception {
		located();
		addShops(9, "美食");
		Intent intent = new Intent().putExtra("base_name", "美食");
		HomeCategoryActivity activity = Robolectric.buildActivity(HomeCategoryActivity.class, intent).setup().get();
		await(() -> activity.listAdapter != null);
		// With 9 more own shops, the first page holds 13 merged rows, and load more then adds 1.
		assertEquals(13, activity.firstPageItems.size());
		activity.listView.getFooterView().performClick();
		await(() -> showsMore(activity.listView));
		assertEquals(14, activity.firstPageItems.size());
	}

	@Test
	public void thePlaceChosenOnTheMapListsTheShopsRoundItAndARowOpensTheShop() throws Exception {
		// The screen reads the place from extras named name, Latitude and Longitude, with those
		// capitals.
		Intent intent = new Intent().putExtra("name", "人民广场").putExtra("Latitude", 31.2335).putExtra("Longitude", 121.4726);
		MapSOSOResultActivity activity = Robolectric.buildActivity(MapSOSOResultActivity.class, intent).setup().get();
		assertEquals("人民广场", ((TextView) activity.findViewById(R.id.mapsoso_result_title)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.mapsoso_result_shopListView);
		await(() -> activity.resultAdapter != null);
		assertTrue(names(activity.items).containsAll(List.of("人民广场鲜果铺", "人民广场健身会所")));

		// The layout's result list must be a PullListView for clickRow, which indexes past its
		// header.
		Intent open = clickRow(activity, (PullListView) list, names(activity.items).indexOf("人民广场鲜果铺"));
		assertEquals(ShopDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("shop_id", 0));
	}
}
