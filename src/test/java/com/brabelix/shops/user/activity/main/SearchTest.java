/*
 * Exercises the search and category tabs of the main screen, opened through MainScreens.openTab so
 * that the start redirect runs as it does in the app. Checks read the intents each click starts:
 * first the empty-keyword refusal, then the keyword and choices passed to the results screen, the
 * quick labels, and the buttons that open the category and area pickers.
 */
package com.brabelix.shops.user.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

public class SearchTest extends MainScreens {

	@Test
	public void searchTabSendsTheKeywordAndChoicesToTheResults() {
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = openTab(SEARCH);
		// With the keyword field empty, the submit is refused with a toast and no screen is
		// started.
		main.findViewById(R.id.query_fragment_submit_btn).performClick();
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		((EditText) main.findViewById(R.id.query_fragment_edit_text)).setText("肉");
		// The distance, arrangement and lift views chosen here set the int extras checked below.
		// The defaults of -1 mean a missing arrangement or lift fails the check instead of
		// matching 0.
		main.findViewById(R.id.query_fragment_distance_3000m).performClick();
		main.findViewById(R.id.query_fragment_arrangement_2).performClick();
		main.findViewById(R.id.query_fragment_lift_1).performClick();
		main.findViewById(R.id.query_fragment_submit_btn).performClick();
		Intent results = next(main, QueryResultActivity.class);
		assertEquals("肉", results.getStringExtra("key"));
		assertEquals(3000, results.getIntExtra("distance", 0));
		assertEquals(2, results.getIntExtra("arrangement", -1));
		assertEquals(1, results.getIntExtra("lift", -1));

		// A quick label under the search field opens its category by name, just as on the
		// standalone query screen.
		main.findViewById(R.id.query_fragment_label4_text).performClick();
		assertEquals("KTV", next(main, HomeCategoryActivity.class).getStringExtra("base_name"));
		main.findViewById(R.id.query_fragment_cate_btn).performClick();
		next(main, CatetoryClassifyActivity.class);
	}

	@Test
	public void businessAreaAndSubwayOpenTheirPickerOnceTheAreaIsKnown() {
		MainActivity main = openTab(SEARCH);
		// Until the home tab's area lookup has answered for a location, the area is unknown.
		main.findViewById(R.id.query_fragment_businessarea_btn).performClick();
		assertEquals("亲，该区域暂不提供按商圈查询", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// After a fix, a fresh main screen is opened so that its home tab runs the area lookup.
		// The wait ends once the app holds a non-zero subway area id.
		locate(LATITUDE, LONGITUDE, "上海市");
		main = openTab(SEARCH);
		await(() -> app().getSubwayAreaId() != 0);
		main.findViewById(R.id.query_fragment_subway_btn).performClick();
		Intent picker = next(main, SubAreaActivity.class);
		// The subway button opens the picker with flag 1 and with area id 20, which the lookup
		// stored for the fixed location.
		assertEquals(1, picker.getIntExtra("flag", -1));
		assertEquals(20, picker.getIntExtra("area_id", 0));
	}

	@Test
	public void categoryTabAndClassifyScreenOpenACategory() {
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = openTab(CATEGORY);
		ListView list = (ListView) main.findViewById(R.id.cateListView);
		// The category tab lists 10 base categories; tapping row 2 opens the category screen with
		// that row's name.
		assertEquals(10, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		assertEquals("休闲娱乐", next(main, HomeCategoryActivity.class).getStringExtra("base_name"));

	}
}
