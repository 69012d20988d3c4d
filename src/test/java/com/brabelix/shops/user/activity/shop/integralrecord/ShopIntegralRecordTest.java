/*
 * Tests for the shop's B-coin record screen. The list filters by type and by a year and month
 * search, and a row opens the record's detail screen. reload() taps a control and waits for the
 * load that tap starts, so each assertion reads the new rows. The second test checks the date
 * search's input rules.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.integral.IntegralRecordInfoActivity;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShopIntegralRecordTest extends ShopOpsTestCase {

	private static ListView list(IntegralRecordActivity activity) {
		return (ListView) activity.findViewById(R.id.recordListView);
	}

	/** Taps a view and waits for the reload it starts. */
	private static void reload(IntegralRecordActivity activity, int id) {
		// loadingDialog is cleared first, so the wait cannot be met by the dialog of an earlier
		// load. Only a dialog created by this tap, shown and then dismissed, counts.
		activity.loadingDialog = null;
		activity.findViewById(id).performClick();
		await(() -> activity.loadingDialog != null && !activity.loadingDialog.isShowing());
	}

	@Test
	public void filtersTheShopsRecordsAndOpensOne() {
		IntegralRecordActivity activity = open(fromDashboard(R.id.myShop_BB_bill));
		await(() -> activity.adapter != null);
		// The seeded shop has two spends, marked "-", and one top-up, marked "+".
		assertEquals(Arrays.asList("推送商品使用", "店铺月供使用", "官方充值B币"), column(list(activity), R.id.record_update_cause));
		assertEquals(Arrays.asList("-", "-", "+"), column(list(activity), R.id.record_update_num_type));

		// The type menu is opened before income is chosen. Afterwards the type label reads "收入".
		activity.findViewById(R.id.integral_record_type).performClick();
		reload(activity, R.id.record_type_income);
		assertEquals(Arrays.asList("官方充值B币"), column(list(activity), R.id.record_update_cause));
		assertEquals("收入", text(activity, R.id.integral_record_type));

		reload(activity, R.id.integral_record_all);
		activity.findViewById(R.id.integral_record_time).performClick();
		type(activity, R.id.integral_record_time_year, "2014");
		type(activity, R.id.integral_record_time_month, "6");
		// A search for June 2014 returns only the two spends, so the top-up falls outside that
		// month.
		reload(activity, R.id.integral_record_time_search);
		assertEquals(Arrays.asList("推送商品使用", "店铺月供使用"), column(list(activity), R.id.record_update_cause));

		reload(activity, R.id.integral_record_all);
		// With the full list restored, position 3 opens the third record, the top-up. Its amount,
		// sign and note show on the detail screen.
		list(activity).performItemClick(null, 3, 3);
		IntegralRecordInfoActivity info = open(next(activity, IntegralRecordInfoActivity.class));
		assertEquals("官方充值B币", text(info, R.id.integal_record_goal_cause));
		assertEquals("150", text(info, R.id.integal_record_info_num));
		assertEquals("+", text(info, R.id.integal_record_info_type));
		assertEquals("官方充值", text(info, R.id.integal_record_goal_note));
	}

	@Test
	public void theDateSearchChecksYearAndMonth() {
		IntegralRecordActivity activity = open(fromDashboard(R.id.myShop_BB_bill));
		await(() -> activity.adapter != null);
		activity.findViewById(R.id.integral_record_time).performClick();
		// Cases are year, month and expected toast: an empty year, a two-digit year, an empty
		// month, and month 13.
		String[][] cases = { { "", "6", "请输入年份" }, { "14", "6", "请输入正确的年份格式" }, { "2014", "", "请输入月份" },
				{ "2014", "13", "请输入正确的月份格式" } };
		for (String[] c : cases) {
			type(activity, R.id.integral_record_time_year, c[0]);
			type(activity, R.id.integral_record_time_month, c[1]);
			activity.findViewById(R.id.integral_record_time_search).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// year stays at -1, so none of the refused searches changed the filter.
		assertEquals(-1, activity.year);
	}
}
