/*
 * Tests the B币 record list and its detail screen against the test server's records, with a login
 * before each test. open reaches the list through the management screen and waits for its adapter.
 * The list loads page by page and filters by type or by year and month, and a tapped row opens a
 * detail screen that looks up the other party. Loads finish later than the clicks that start them,
 * so checks wait on the size of records.
 */
package com.brabelix.shops.user.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.IntegralRecord;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IntegralRecordActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	private static IntegralRecordActivity open() {
		IntegralRecordActivity activity = IntegralManageActivityTest.open(R.id.integral_manage_activity_record, IntegralRecordActivity.class);
		await(() -> activity.adapter != null);
		return activity;
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheRecordsPageByPageAndOpensOne() {
		IntegralRecordActivity activity = open();
		assertEquals(10, activity.records.size());
		assertEquals("AA聚餐", ((IntegralRecord) activity.records.get(0)).getRemark());
		activity.recordList.startLoadMore();
		// The second page adds two records to the ten of the first, so loading more appends rather
		// than replaces.
		await(() -> activity.records.size() == 12);

		// Position 1 gives the record whose note matches records[0], so row 0 of the list is not a
		// record.
		activity.recordList.performItemClick(null, 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(IntegralRecordInfoActivity.class.getName(), intent.getComponent().getClassName());
		IntegralRecordInfoActivity info = Robolectric.buildActivity(IntegralRecordInfoActivity.class, intent).setup().get();
		assertEquals("-", text(info, R.id.integal_record_info_type));
		assertEquals("35", text(info, R.id.integal_record_info_num));
		assertEquals("转账到用户支出", text(info, R.id.integal_record_goal_cause));
		assertEquals("AA聚餐", text(info, R.id.integal_record_goal_note));
		// The other party's name arrives through a later lookup, so it is awaited, while the
		// fields taken from the record itself are set at once.
		await(() -> "小红".equals(text(info, R.id.integal_record_goal_name)));
		assertEquals("13800000002", text(info, R.id.integal_record_goal_mobile));
		info.findViewById(R.id.back_integral_info_btn).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void filtersByTypeAndMonth() {
		IntegralRecordActivity activity = open();
		activity.findViewById(R.id.integral_record_type).performClick();
		activity.findViewById(R.id.record_type_income).performClick();
		await(() -> activity.records.size() == 5);
		assertEquals("收入", text(activity, R.id.integral_record_type));

		// Choosing all again brings back the first page of ten before the month filter is tried.
		activity.findViewById(R.id.integral_record_all).performClick();
		await(() -> activity.records.size() == 10);
		activity.findViewById(R.id.integral_record_time).performClick();
		((TextView) activity.findViewById(R.id.integral_record_time_year)).setText("2014");
		((TextView) activity.findViewById(R.id.integral_record_time_month)).setText("5");
		// May 2014 holds five of the records.
		activity.findViewById(R.id.integral_record_time_search).performClick();
		await(() -> activity.records.size() == 5);
	}

	@Test
	public void aBadYearOrMonthIsRefused() {
		IntegralRecordActivity activity = open();
		((TextView) activity.findViewById(R.id.integral_record_time_year)).setText("14");
		activity.findViewById(R.id.integral_record_time_search).performClick();
		// A two-digit year is refused before any search.
		assertEquals("请输入正确的年份格式", ShadowToast.getTextOfLatestToast());
		((TextView) activity.findViewById(R.id.integral_record_time_year)).setText("2014");
		((TextView) activity.findViewById(R.id.integral_record_time_month)).setText("13");
		activity.findViewById(R.id.integral_record_time_search).performClick();
		assertEquals("请输入正确的月份格式", ShadowToast.getTextOfLatestToast());
		// year is still -1 after both refusals, so neither bad input was stored.
		assertEquals(-1, activity.year);
	}

	@Test
	public void aMonthWithoutRecordsSaysSo() {
		IntegralRecordActivity activity = open();
		((TextView) activity.findViewById(R.id.integral_record_time_year)).setText("2013");
		((TextView) activity.findViewById(R.id.integral_record_time_month)).setText("01");
		// The leading zero in 01 is accepted; the month has no records, so the list empties and a
		// toast says so.
		activity.findViewById(R.id.integral_record_time_search).performClick();
		await(() -> activity.records.isEmpty());
		assertEquals("没有找到B币消费记录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnknownOtherSideClosesTheLoadingDialog() {
		for (int reason : new int[] {6, 5}) {
			IntegralRecord record = new IntegralRecord(1, null, 1, reason, 35, 9999, "", 0, new Date(), "");
			// The record is built directly and passed in the userRecord extra, so the detail
			// screen opens without the list.
			Intent intent = new Intent().putExtra("userRecord", record);
			IntegralRecordInfoActivity info = Robolectric.buildActivity(IntegralRecordInfoActivity.class, intent).setup().get();
			// The loading dialog must end up hidden for both cause values, whatever the lookup of
			// the other side returns.
			await(() -> !info.loadingDialog.isShowing());
		}
	}
}
