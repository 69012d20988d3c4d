/*
 * Robolectric tests of the city picker: the list sorted by pinyin, the filter box, the letter side
 * bar and the entry for the located city. open runs the activity through setup and waits for its
 * adapter. shown reads the names the adapter offers at that moment, so every check sees the sorted
 * and filtered list rather than the raw data. A picked city comes back as the activity's result,
 * in the area_id, city and isGPS extras.
 */
package com.brabelix.shops.user.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.sort.CityItem;
import com.brabelix.shops.user.util.sort.SideBar;
import com.tencent.tencentmap.lbssdk.d;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivityTest extends AppTestCase {

	private static SelectCityActivity open(Intent intent) {
		SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
		// The adapter is only set once the city data has been loaded, so reading it straight after
		// setup could meet null.
		await(() -> activity.adapter != null);
		return activity;
	}

	private static List<String> shown(SelectCityActivity activity) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			names.add(((CityItem) activity.adapter.getItem(i)).getName());
		}
		return names;
	}

	@Test
	public void theCitiesShowInPinyinOrderAndATapReturnsTheCity() {
		SelectCityActivity activity = open(HomeShopListsTest.fromApp(SelectCityActivity.class, R.id.home_fragment_address_btn));
		// Sorted by pinyin (bei, cheng, guang, hang, nan, shang, shen, su), so 上海 sits at index 5
		// and 南京 at index 4.
		assertEquals(List.of("北京", "成都", "广州", "杭州", "南京", "上海", "深圳", "苏州"), shown(activity));

		ListView list = (ListView) activity.findViewById(R.id.select_city_country_listview);
		list.performItemClick(null, 5, 0);
		assertTrue(activity.isFinishing());
		// The result code is 1, not RESULT_OK; HomeTabTest hands the same code back to the main
		// screen.
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("area_id", 0));
		assertEquals("上海", shadowOf(activity).getResultIntent().getStringExtra("city"));
		// The default of true makes a missing isGPS extra fail, as the default of false does in
		// the GPS test.
		assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isGPS", true));
	}

	@Test
	public void theFilterBoxNarrowsByNameOrPinyin() {
		SelectCityActivity activity = open(null);
		EditText filter = (EditText) activity.findViewById(R.id.select_city_filter_edit);
		// Matching works on pinyin as well as on characters: shanghai and shenzhen both start with
		// sh, and the names kept stay in sorted order.
		filter.setText("sh");
		assertEquals(List.of("上海", "深圳"), shown(activity));
		filter.setText("州");
		assertEquals(List.of("广州", "杭州", "苏州"), shown(activity));
		filter.setText("");
		assertEquals(8, activity.adapter.getCount());
	}

	@Test
	public void theSideBarJumpsToTheLetter() {
		SelectCityActivity activity = open(null);
		SideBar bar = (SideBar) activity.findViewById(R.id.select_city_sidrbar);
		bar.layout(0, 0, 30, 270);
		long t = SystemClock.uptimeMillis();
		// 27 letters of 10 pixels each: N is the 14th
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15, 135, 0));
		TextView letter = (TextView) activity.findViewById(R.id.select_city_dialog);
		assertEquals("N", letter.getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.select_city_country_listview);
		// N selects the first city under that letter, 南京, at index 4 of the sorted list.
		assertEquals(4, list.getSelectedItemPosition());
	}

	@Test
	public void theGpsCityIsShownWithoutItsSuffixAndATapReturnsIt() {
		d location = new d();
		location.l = "上海市";
		// The location and the located flag are stored on the app before open, so the screen
		// already has them when it is created.
		app().setLocationResult(location);
		app().setLocated(true);
		SelectCityActivity activity = open(null);
		TextView gps = (TextView) activity.findViewById(R.id.location_address);
		assertEquals("上海", gps.getText().toString());
		gps.performClick();
		assertEquals("上海", shadowOf(activity).getResultIntent().getStringExtra("city"));
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isGPS", false));
	}
}
