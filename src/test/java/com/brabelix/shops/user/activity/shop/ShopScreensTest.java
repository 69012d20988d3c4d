/*
 * Tests the screens reached from the shop page: the picture gallery, the shop info page, the paged
 * comment list, the route map with its overlays and location button, and the web view for an
 * outside business page. Most tests enter through fromShopPage, which opens seed shop 1 and passes
 * the intent the shop page started to the next screen. In this way each screen gets exactly the
 * extras the shop page sends. The comment test adds rows to the server store first, so the list
 * needs more than one page.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.view.PullListView;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.tencent.tencentmap.mapsdk.map.n;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopScreensTest extends AppTestCase {

	/** The intent that the shop page hands to the screen behind the given button. */
	static Intent fromShopPage(int button) {
		// Each call opens a new shop page and waits for its full load before clicking.
		return ShopDetailActivityTest.clicked(ShopDetailActivityTest.open(1), button);
	}

	@Test
	public void picturesCountAsTheySwipeAndATapCloses() {
		ShopPictureActivity activity = Robolectric.buildActivity(ShopPictureActivity.class,
				fromShopPage(R.id.shop_detail_image)).setup().get();
		TextView page = (TextView) activity.findViewById(R.id.shop_picture_activity_position);
		// Shop 1 has three pictures, and the counter counts from 1.
		assertEquals("1/3", page.getText().toString());
		AdapterView<?> gallery = (AdapterView<?>) activity.findViewById(R.id.shop_picture_activity_gallery);
		// Robolectric does not swipe, so the selection listener is called directly; position 2
		// gives "3/3".
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		assertEquals("3/3", page.getText().toString());
		// A tap on any picture closes the screen.
		gallery.performItemClick(null, 0, 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void infoShowsTheShopAndItsCommentsAndLeadsOn() {
		ShopMessageActivity activity = Robolectric.buildActivity(ShopMessageActivity.class,
				fromShopPage(R.id.shop_zixun_lin)).setup().get();
		assertEquals("本帮菜小馆，临江而坐。", ((TextView) activity.findViewById(R.id.shop_message_note)).getText().toString());
		await(() -> activity.commentList.getAdapter() != null);
		assertEquals(3, activity.commentList.getAdapter().getCount());

		activity.findViewById(R.id.shop_message_call).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:02163210001", intent.getDataString());
		activity.findViewById(R.id.shop_message_look_address).performClick();
		assertEquals(ShopRouteMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// GeoPoint holds degrees times a million, so 31231700 is 31.2317° and 121475200 is
		// 121.4752°.
		GeoPoint point = ((OverlayItem) app().getShopItem()).e();
		assertEquals(31231700, point.getLatitudeE6());
		assertEquals(121475200, point.getLongitudeE6());
		activity.findViewById(R.id.shop_message_lookall_comment).performClick();
		// The all-comments button passes the shop id as an int extra.
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("shop_id", -1));
	}

	@Test
	public void commentsPageOnPullAndLoadMore() throws Exception {
		// These ten comments on commodity 4 join the shop's three seed comments, 13 in all. With
		// pages of 10, the first load holds 10, load-more adds the last 3 (page 2), and a refresh
		// goes back to page 1 with 10.
		for (int i = 0; i < 10; i++) {
			server.store.insert("evaluations", "evaluation_id", new JSONObject().put("commo_id", 4).put("user_id", 1)
					.put("evaluation_level", 5).put("comments", "第" + i + "条").put("state", 1)
					.put("evaluation_time", "2014-07-01 12:00:00"));
		}
		ShopCommentListActivity activity = Robolectric.buildActivity(ShopCommentListActivity.class,
				fromShopPage(R.id.shop_detail_lookall_comment)).setup().get();
		PullListView list = activity.listView;
		await(() -> activity.comments.size() == 10);
		// The listener is driven directly rather than by a pull gesture on the list.
		new CommentPageListener(activity).onLoadMore();
		await(() -> activity.comments.size() == 13);
		assertEquals(2, activity.pageNo);
		new CommentPageListener(activity).onRefresh();
		await(() -> activity.comments.size() == 10 && activity.pageNo == 1);
		assertTrue(list.getAdapter().getCount() >= 10);
		activity.findViewById(R.id.back_comment_list_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void routeMapPinsTheShopAndTheUser() {
		// The click stores the shop on the application object; the route map reads it from there,
		// so it is built with no intent.
		fromShopPage(R.id.shop_detail_look_address);
		ShopRouteMapActivity activity = Robolectric.buildActivity(ShopRouteMapActivity.class).setup().get();
		assertEquals(31231700, activity.mapView.getMapCenter().getLatitudeE6());
		ShopItemOverlay shops = null;
		// The overlays come back as the map library's base type, so the shop overlay is found by
		// its class.
		for (n overlay : activity.mapView.getOverlays()) {
			if (overlay instanceof ShopItemOverlay) {
				shops = (ShopItemOverlay) overlay;
			}
		}
		// The next checks expect the info view to join the map with the shop's name after e(0),
		// and to leave it after a(...) with a point at 0,0.
		shops.e(0);
		assertTrue(activity.mapView.indexOfChild(activity.infoView) >= 0);
		assertEquals("外滩小馆", activity.infoTitleView.getText().toString());
		shops.a(new GeoPoint(0, 0));
		assertEquals(-1, activity.mapView.indexOfChild(activity.infoView));

		// A fix is set on the application object first, so the location button has a position to
		// center on.
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
		activity.findViewById(R.id.shop_route_map_loaction_btn).performClick();
		// The map center is the fix in E6 units, LATITUDE * 1E6 cut to an int, at zoom 18.
		assertEquals((int) (LATITUDE * 1E6), activity.mapView.getMapCenter().getLatitudeE6());
		assertEquals(18, activity.mapView.getZoomLevel());
		activity.findViewById(R.id.back_shop_route_map_btn).performClick();
		assertEquals(0x101, shadowOf(activity).getResultCode());
	}

	@Test
	public void closingTheRouteMapBeforeAFixStopsItsLocationUpdates() {
		// With the permission granted, the map may ask for location updates; the screen is
		// destroyed before any fix arrives.
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Robolectric.buildActivity(ShopRouteMapActivity.class).setup().destroy();
		locate(LATITUDE, LONGITUDE, "上海市");
		// Idling the main looper runs any posted location callback before the check, so isLocated
		// staying false shows the fix was not taken.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app().isLocated());
	}

	@Test
	public void businessPageLoadsInTheWebView() {
		// The long name shows as its first eight characters, 一家名字很长很长, followed by "...".
		Intent intent = new Intent().putExtra("shop_name", "一家名字很长很长的外滩本帮菜馆")
				.putExtra("business_url", "http://api.dianping.com/shop/1");
		DZDPShopDetailActivity activity = Robolectric.buildActivity(DZDPShopDetailActivity.class, intent).setup().get();
		assertEquals("一家名字很长很长...", ((TextView) activity.findViewById(R.id.dzdp_shop_detail_shop_name)).getText().toString());
		WebView web = (WebView) activity.findViewById(R.id.dzdp_shop_detail_webView);
		// The web view loads the same path, /shop/1, on the test server's base instead of the host
		// in the extra.
		assertEquals(server.base() + "/shop/1", shadowOf(web).getLastLoadedUrl());
		activity.findViewById(R.id.back_dzdp_shop_detail_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
