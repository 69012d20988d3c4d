/*
 * Tests the home tab of the main screen: address, city and nearby shops after a location fix, the
 * banner, category and search entries, a city change, and the back key. locate feeds a fix with or
 * without a city name, and openApp starts the main screen; both come from MainScreens. The fix may
 * come before or after opening, and the tab loads its data once it has one. The business and
 * subway area roots follow the city and are read back through app().
 */
package com.brabelix.shops.user.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.HomeCategoryActivity;
import com.brabelix.shops.user.activity.home.HomeGruopListActivity;
import com.brabelix.shops.user.activity.home.SelectCityActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.model.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTabTest extends MainScreens {

	@Test
	public void homeShowsAddressCityAndNearbyShopsAndOpensThem() {
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = openApp();
		ListView nearby = (ListView) main.findViewById(R.id.home_fragment_standard_nearShop_ListView);
		// The adapter and the business area id arrive separately, so both are awaited.
		await(() -> nearby.getAdapter() != null && app().getBusinessAreaId() != 0);
		// The city 上海市 is shown without its trailing 市.
		assertEquals("上海", ((TextView) main.findViewById(R.id.home_fragment_address_text)).getText().toString());
		assertTrue(((TextView) main.findViewById(R.id.home_fragment_mylocation)).getText().toString().contains("黄浦区"));
		// The three seed shops near the location, nearest first; the one in Beijing is not listed.
		assertEquals(3, nearby.getAdapter().getCount());
		assertEquals(1, ((Shop) nearby.getAdapter().getItem(0)).getId());
		// The area lookup gives the business districts' and the subway lines' roots.
		assertEquals(10, app().getBusinessAreaId());
		assertEquals(20, app().getSubwayAreaId());

		nearby.performItemClick(nearby.getAdapter().getView(0, null, nearby), 0, 0);
		// Tapping the nearest shop, at index 0, starts its detail screen with shop_id 1.
		assertEquals(1, next(main, ShopDetailActivity.class).getIntExtra("shop_id", 0));

		// The banner's three cells, one indicator each; the second cell opens the group buys.
		Gallery banner = (Gallery) main.findViewById(R.id.home_fragment_gallery);
		await(() -> banner.getAdapter() != null);
		// There is one radio button per banner cell, three in all.
		assertEquals(3, ((RadioGroup) main.findViewById(R.id.home_fragment_radios)).getChildCount());
		banner.performItemClick(banner.getAdapter().getView(1, null, banner), 1, 1);
		next(main, HomeGruopListActivity.class);
		// The first cell opens its shop (932).
		banner.performItemClick(banner.getAdapter().getView(0, null, banner), 0, 0);
		// The shop's name only shows after the detail screen loads it, hence the wait.
		TextView shopName = org.robolectric.Robolectric.buildActivity(ShopDetailActivity.class, next(main, ShopDetailActivity.class))
				.setup().get().findViewById(R.id.shop_detail_name);
		await(() -> "五角场百货".equals(shopName.getText().toString()));

		main.findViewById(R.id.layout1_cate02).performClick();
		// The second category cell carries its name in base_name.
		assertEquals("电影院", next(main, HomeCategoryActivity.class).getStringExtra("base_name"));
		main.findViewById(R.id.home_fragment_top_cate1).performClick();
		next(main, ShoppingLinkActivity.class);
		main.findViewById(R.id.home_fragment_query_edit_btn).performClick();
		next(main, QueryActivity.class);
	}

	@Test
	public void withoutALocationTheHomeTabAsksForOneAndLoadsWhenItComes() {
		MainActivity main = openApp();
		ListView nearby = (ListView) main.findViewById(R.id.home_fragment_standard_nearShop_ListView);
		// Before a fix the location line shows a placeholder, and a category tap is refused with a
		// toast while nothing is started.
		assertEquals("定位中……", ((TextView) main.findViewById(R.id.home_fragment_mylocation)).getText().toString());
		main.findViewById(R.id.layout1_cate01).performClick();
		assertEquals("亲，请先联网定位哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// The fix arrives after opening, and the tab loads without being reopened.
		locate(LATITUDE, LONGITUDE, "上海市");
		await(() -> nearby.getAdapter() != null);
		assertEquals(3, nearby.getAdapter().getCount());
		assertEquals("上海", ((TextView) main.findViewById(R.id.home_fragment_address_text)).getText().toString());
	}

	@Test
	public void aLocationWithoutACityStillOpensTheHomeTab() {
		// A fix with a null city name still fills the nearby list and the location line.
		locate(LATITUDE, LONGITUDE, null);
		MainActivity main = openApp();
		ListView nearby = (ListView) main.findViewById(R.id.home_fragment_standard_nearShop_ListView);
		await(() -> nearby.getAdapter() != null);
		assertEquals(3, nearby.getAdapter().getCount());
		assertTrue(((TextView) main.findViewById(R.id.home_fragment_mylocation)).getText().toString().contains("黄浦区"));
	}

	@Test
	public void aCityPickedElsewhereChangesTheCityAndItsAreas() {
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = openApp();
		await(() -> app().getBusinessAreaId() == 10);
		main.findViewById(R.id.home_fragment_address_btn).performClick();
		Intent pick = next(main, SelectCityActivity.class);
		// Code 1 and these extras match what SelectCityActivity returns, here for 北京 with area id
		// 2.
		shadowOf(main).receiveResult(pick, 1, new Intent().putExtra("area_id", 2).putExtra("city", "北京").putExtra("isGPS", false));
		assertEquals("北京", ((TextView) main.findViewById(R.id.home_fragment_address_text)).getText().toString());
		assertEquals("北京", app().getCity());
		// The area roots are fetched again for the new city and move from 10 and 20 to 30 and 40.
		await(() -> app().getBusinessAreaId() == 30);
		assertEquals(40, app().getSubwayAreaId());
	}

	@Test
	public void collectingAShopNeedsALogin() {
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = openApp();
		// This test has no login, so the favourite entry starts LoginActivity instead.
		main.findViewById(R.id.home_fragment_custom_shop_favorite).performClick();
		next(main, LoginActivity.class);
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		MainActivity main = openApp();
		// onKeyDown returns true, so the key is consumed and the screen does not finish by
		// default.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定退出微小二吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the click's dismissal run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		assertFalse(dialog.isShowing());
	}
}
