/*
 * Tests the area screens: the business district picker that leads to one district's shops, and a
 * subway station's shop list with paging and refresh. Activities are built straight from intents
 * holding flag, area_id and area_name. The tests wait on row counts because the lists fill from
 * the test server. rows, next and showsMore come from Screens.
 */
package com.brabelix.shops.user.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.view.PullListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AreaTest extends Screens {

	@Test
	public void businessDistrictPickerOpensTheShopsOfADistrict() {
		SubAreaActivity picker = Robolectric.buildActivity(SubAreaActivity.class,
				new Intent().putExtra("flag", 0).putExtra("area_id", 10)).setup().get();
		ListView districts = (ListView) picker.findViewById(R.id.sub_area_listview_base);
		// Root 10 has two districts; the first lists four places, and place 1 is 外滩.
		await(() -> rows(districts) == 2);
		districts.performItemClick(districts.getAdapter().getView(0, null, districts), 0, 0);
		ListView places = (ListView) picker.findViewById(R.id.sub_area_listview_detail);
		await(() -> rows(places) == 4);
		places.performItemClick(places.getAdapter().getView(1, null, places), 1, 0);
		Intent result = next(picker, SubAreaResultActivity.class);
		assertEquals("外滩", result.getStringExtra("area_name"));

		// The city is set on the app before the result screen is created.
		app().setCity("上海");
		SubAreaResultActivity shops = Robolectric.buildActivity(SubAreaResultActivity.class, result).setup().get();
		assertEquals("外滩", ((TextView) shops.findViewById(R.id.sub_area_result_title)).getText().toString());
		PullListView list = (PullListView) shops.findViewById(R.id.sub_area_result_shopListView);
		// The stub's own shop on the Bund and the Dianping business of that region.
		await(() -> rows(list) == 2);
		Shop own = null, dianping = null;
		// The loop reads adapter items 1 to rows(list), skipping item 0, and takes distance 0 as
		// the sign of the stub's own shop.
		for (int i = 1; i <= rows(list); i++) {
			Shop shop = (Shop) list.getAdapter().getItem(i);
			if (shop.getDistance() == 0) {
				own = shop;
			} else {
				dianping = shop;
			}
		}
		assertEquals(1, own.getId());
		assertTrue(dianping != null);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		Intent opened = org.robolectric.Shadows.shadowOf(shops).getNextStartedActivity();
		String target = opened.getComponent().getClassName();
		// Either detail screen is accepted, since the test does not fix the order of the two rows.
		assertTrue(target.equals(ShopDetailActivity.class.getName()) || target.equals(DZDPShopDetailActivity.class.getName()));
	}

	@Test
	public void subwayStationListsItsShopsAndLoadsMore() throws Exception {
		// Here area_id is a String, while the district picker got an int.
		Intent intent = new Intent().putExtra("flag", 1).putExtra("area_id", "211").putExtra("area_name", "人民广场站");
		SubAreaResultActivity shops = Robolectric.buildActivity(SubAreaResultActivity.class, intent).setup().get();
		PullListView list = (PullListView) shops.findViewById(R.id.sub_area_result_shopListView);
		await(() -> rows(list) == 1);
		assertEquals(2, ((Shop) list.getAdapter().getItem(1)).getId());
		// There is no second page: the load-more ends with the list unchanged.
		list.startLoadMore();
		await(() -> showsMore(list));
		assertEquals(1, rows(list));
		// A refresh loads the first page again.
		server.store.find("shops", "id", 3).put("subway", 211);
		list.startRefresh();
		// A header height of 0 is taken as the end of the refresh.
		await(() -> list.getHeaderView().getVisibleHeight() == 0);
		assertEquals(2, rows(list));
	}
}
