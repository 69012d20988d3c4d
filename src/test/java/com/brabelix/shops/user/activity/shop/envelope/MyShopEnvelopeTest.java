/*
 * Tests for a shop owner's envelope screens, opened from the shop dashboard: the list, the add
 * form, deleting a row, and the form's checks. fill() types every form field in a fixed order and
 * then submits. A single call therefore gives one toast or one finish, which each test reads right
 * after it.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;
import com.brabelix.shops.user.util.view.PullListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyShopEnvelopeTest extends ShopOpsTestCase {

	private static PullListView list(MyShopEnvelopeListActivity activity) {
		return (PullListView) activity.findViewById(R.id.myshopEnvelopeList);
	}

	/**
	 * The content field always gets the same text. The end date is typed as separate year, month
	 * and day fields.
	 */
	private static void fill(MyShopAddEnvelopeActivity add, String title, String money, String num, String y, String m, String d) {
		type(add, R.id.myshop_envelope_add_title, title);
		type(add, R.id.myshop_envelope_add_content, "到店可用");
		type(add, R.id.myshop_envelope_add_money, money);
		type(add, R.id.myshop_envelope_add_num, num);
		type(add, R.id.myshop_envelope_add_time_y, y);
		type(add, R.id.myshop_envelope_add_time_m, m);
		type(add, R.id.myshop_envelope_add_time_d, d);
		add.findViewById(R.id.myshop_envelope_add_submit).performClick();
	}

	@Test
	public void addsAnEnvelopeThatTheListShows() throws Exception {
		MyShopEnvelopeListActivity activity = open(fromDashboard(R.id.myShop_envelope));
		// A non-null envelopeHandler marks the first list load as done.
		await(() -> activity.envelopeHandler != null);
		assertEquals(Arrays.asList("红包：西湖茶庄品茶红包"), column(list(activity), R.id.myshop_envelope_list_item_name));
		assertEquals(Arrays.asList("6 元"), column(list(activity), R.id.myshop_envelope_list_item_money));

		activity.findViewById(R.id.myShop_envelope_list_add).performClick();
		MyShopAddEnvelopeActivity add = open(next(activity, MyShopAddEnvelopeActivity.class));
		// A valid form has an amount of 8, a count of 20 and an end date of 2020-12-31. On success
		// the add screen finishes and toasts.
		fill(add, "龙井尝鲜红包", "8", "20", "2020", "12", "31");
		await(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		// The list does not pick up the new envelope by itself. A pull-to-refresh loads it, and a
		// header height of 0 marks the refresh as finished.
		list(activity).startRefresh();
		await(() -> list(activity).getHeaderView().getVisibleHeight() == 0);
		assertEquals(Arrays.asList("红包：西湖茶庄品茶红包", "红包：龙井尝鲜红包"), column(list(activity), R.id.myshop_envelope_list_item_name));
		// The end date typed as 2020, 12, 31 is shown as 2020/12/31.
		assertEquals("截止时间:2020/12/31", column(list(activity), R.id.myshop_envelope_item_end_time).get(1));
		assertEquals(20, server.store.find("envelopes", "title", "龙井尝鲜红包").getInt("num"));
	}

	@Test
	public void deletesAnEnvelope() throws Exception {
		MyShopEnvelopeListActivity activity = open(fromDashboard(R.id.myShop_envelope));
		await(() -> activity.envelopeHandler != null);
		// column() is called first so the rows exist before getChildAt(1). With one envelope
		// shown, child 1 is that envelope's row.
		column(list(activity), R.id.myshop_envelope_list_item_name);
		list(activity).getChildAt(1).findViewById(R.id.myshop_envelope_item_remove).performClick();
		// pendingEnvelopes empties once the delete round trip ends. After that, the stored row
		// with id 4 is gone.
		await(() -> activity.pendingEnvelopes.isEmpty());
		assertNull(server.store.find("envelopes", "id", 4));
		assertEquals(Arrays.asList(), column(list(activity), R.id.myshop_envelope_list_item_name));
	}

	@Test
	public void theFormRefusesWhatItChecks() {
		MyShopEnvelopeListActivity activity = open(fromDashboard(R.id.myShop_envelope));
		activity.findViewById(R.id.myShop_envelope_list_add).performClick();
		MyShopAddEnvelopeActivity add = open(next(activity, MyShopAddEnvelopeActivity.class));
		// Each row holds title, money, count, year, month and day, then the expected toast. Each
		// row breaks one rule: an empty title, money that is not a number, the year 2013, month
		// 13, day 32, and a count of 0.
		String[][] cases = {
				{ "", "8", "20", "2020", "12", "31", "红包标题不合格" },
				{ "红包", "八", "20", "2020", "12", "31", "红包金额不合格" },
				{ "红包", "8", "20", "2013", "12", "31", "时间年不合格" },
				{ "红包", "8", "20", "2020", "13", "31", "时间月不合格" },
				{ "红包", "8", "20", "2020", "12", "32", "时间日不合格" },
				{ "红包", "8", "0", "2020", "12", "31", "数量不合格" } };
		for (String[] c : cases) {
			fill(add, c[0], c[1], c[2], c[3], c[4], c[5]);
			assertEquals(c[6], ShadowToast.getTextOfLatestToast());
		}
		// The screen stays open and the store still holds four envelopes, so no refused case
		// reached the server.
		assertFalse(add.isFinishing());
		assertEquals(4, server.store.rows("envelopes").size());
	}
}
