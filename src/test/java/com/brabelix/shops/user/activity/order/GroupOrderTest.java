/*
 * Covers the group-buy flow: joining a group with an SMS code, the rank and winners pages, the
 * paged share list and the picture gallery. Most tests open their activity with the same GroupInfo
 * for group 1, built as the group detail page passes it. The process field holds the join page so
 * that the @After method can end its code countdown. A test that opens a join page and then drops
 * it sets the field to null first.
 */
package com.brabelix.shops.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.person.GroupOrderActivity;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GroupOrderTest extends AppTestCase {

	/**
	 * Set by sendCode or directly in a test, and read by stopCountdown after each test.
	 */
	private GroupProcessOrderActivity process;

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		// Granted before any activity starts, so the group screens run with both phone permissions
		// already held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_PHONE_NUMBERS);
	}

	@After
	public void stopCountdown() {
		if (process != null) {
			// Setting countdown to 1 lets the running code timer end on its next tick. Waiting
			// until the send button is enabled again means no timer callback outlives the test.
			process.countdown = 1;
			await(() -> process.sendCodeButton.isEnabled());
		}
	}

	/** Seed group 1 as the group detail page hands it on. */
	private static Intent group() {
		// Id 1 and shop 1 match seeded group 1 in the server store. Of the two prices, 68.0 is the
		// one the join page shows as its total, "68.0元".
		GroupInfo group = new GroupInfo(1, "双人本帮菜套餐", "红烧肉、松鼠桂鱼与两份米饭。", "", "", "", "", "", "", 68.0, 168.0,
				new Shop(1), 20, "2026-12-31 23:59:59", 2, 0);
		return new Intent().putExtra("group", group);
	}

	/**
	 * Opens a fresh join page and taps send-code. The result toast arrives asynchronously, so
	 * callers wait for it themselves.
	 */
	private void sendCode(String phone) {
		process = Robolectric.buildActivity(GroupProcessOrderActivity.class, group()).setup().get();
		process.phoneEdit.setText(phone);
		process.findViewById(R.id.process_group_order_phone_validation_btn).performClick();
	}

	@Test
	public void joiningWithThePhoneCodeCreatesTheGroupOrder() throws Exception {
		sendCode("13700000007");
		assertEquals("68.0元", ((TextView) process.findViewById(R.id.process_group_order_all_price)).getText().toString());
		await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The code is read back from the sms_codes row the server stored for this number, so the
		// test never has to guess it.
		String code = server.store.find("sms_codes", "mobile", "13700000007").getString("code");
		((EditText) process.findViewById(R.id.process_group_order_phone_validation_edit)).setText(code);
		process.findViewById(R.id.process_group_order_submit_btn).performClick();
		await(process::isFinishing);
		JSONObject order = server.store.find("group_orders", "mobile", "13700000007");
		assertEquals(1, order.getInt("group_id"));
		// user_id is 1, the logged-in account, while mobile is the number typed on the page.
		assertEquals(1, order.getInt("user_id"));

		Intent success = shadowOf(process).getNextStartedActivity();
		GroupOrderSuccessActivity done = Robolectric.buildActivity(GroupOrderSuccessActivity.class, success).setup().get();
		done.findViewById(R.id.group_order_success_to_award_order).performClick();
		// The success page's award link opens the group-order list.
		assertEquals(GroupOrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongCodeOrPhoneIsRefused() {
		process = Robolectric.buildActivity(GroupProcessOrderActivity.class, group()).setup().get();
		// "12345" fails the phone-number check locally, so the toast is there at once with no
		// wait.
		process.phoneEdit.setText("12345");
		process.findViewById(R.id.process_group_order_phone_validation_btn).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// This page never sent a code. Dropping it keeps stopCountdown from waiting on a timer
		// that never started; sendCode sets the field again below.
		process = null;

		sendCode("13700000008");
		await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) process.findViewById(R.id.process_group_order_phone_validation_edit)).setText("000000x");
		process.findViewById(R.id.process_group_order_submit_btn).performClick();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(process.isFinishing());
	}

	@Test
	public void aPhoneThatHasJoinedGetsNoCode() {
		// This number already has a group order in the seeded store, so no code is sent.
		sendCode("13800000001");
		await(() -> "该手机号已参加过本团".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theRankListsTheGroupOrdersAndItsMembers() {
		GroupRankActivity rank = Robolectric.buildActivity(GroupRankActivity.class, group()).setup().get();
		await(() -> rank.rankList.getAdapter() != null);
		// Three group orders are ranked; the first row masks the phone's middle four digits.
		assertEquals(3, rank.rankList.getAdapter().getCount());
		View row = rank.rankList.getAdapter().getView(0, null, rank.rankList);
		assertEquals("138****0001", ((TextView) row.findViewById(R.id.group_rank_item_name)).getText().toString());
		assertEquals(2, rank.memberList.getAdapter().getCount());
		// The second tab swaps visibility: the member list is shown and the rank list is gone.
		rank.findViewById(R.id.group_rank_btn2).performClick();
		assertEquals(View.VISIBLE, rank.memberList.getVisibility());
		assertEquals(View.GONE, rank.rankList.getVisibility());
		rank.findViewById(R.id.group_rank_to_winning_numbers).performClick();
		assertEquals(GroupRankWinningActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theWinnersOfAChosenDayAndTheSharesAreShown() {
		GroupRankWinningActivity winning = Robolectric.buildActivity(GroupRankWinningActivity.class, group()).setup().get();
		// The page loads several lists. All adapters being set and loading being cleared means
		// every first request has returned.
		await(() -> winning.prizeListView.getAdapter() != null && winning.rankListView.getAdapter() != null && !winning.loading);
		assertEquals(5, winning.prizeListView.getAdapter().getCount());
		// The listener is called directly instead of through a date dialog. The month argument
		// counts from zero, so 5 appears as 6 in the date text.
		new GroupRankWinningDateListener(winning).onDateSet(null, 2014, 5, 1);
		await(() -> !winning.loading);
		assertEquals("2014-6-1", ((TextView) winning.findViewById(R.id.group_rank_winning_time_text)).getText().toString());
		assertEquals(1, winning.rankListView.getAdapter().getCount());
		assertEquals(1, winning.winnerListView.getAdapter().getCount());
		winning.findViewById(R.id.group_rank_winning_more_share).performClick();
		assertEquals(GroupShareListActivity.class.getName(), shadowOf(winning).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theShareListPagesOnAndRefreshes() {
		GroupShareListActivity list = Robolectric.buildActivity(GroupShareListActivity.class, group()).setup().get();
		await(() -> list.shareAdapter != null);
		assertEquals(5, list.shareItems.size());
		list.shareListView.startLoadMore();
		// Load-more appends one item, the sixth, to the first page's five. The wait also requires
		// showsMore to hold for the list view.
		await(() -> list.shareItems.size() == 6 && showsMore(list.shareListView));
		assertEquals("套餐分量很足！", ((java.util.Map) list.shareItems.get(5)).get("content"));
		list.shareListView.startRefresh();
		// Refresh reloads page one and replaces the list instead of appending, so it drops back to
		// five items and the header collapses to zero height.
		await(() -> list.shareItems.size() == 5 && list.shareListView.getHeaderView().getVisibleHeight() == 0);
		assertEquals(1, list.pageNumber);
	}

	@Test
	public void aFailedPageStopsTheSpinner() {
		GroupShareListActivity list = Robolectric.buildActivity(GroupShareListActivity.class, group()).setup().get();
		await(() -> list.shareAdapter != null);
		// Pointing the server property at port 1 on localhost makes the next page request fail.
		// The list must still end loading and keep its five items.
		System.setProperty("shops.server", "http://127.0.0.1:1");
		list.shareListView.startLoadMore();
		await(() -> showsMore(list.shareListView));
		assertEquals(5, list.shareItems.size());
	}

	@Test
	public void thePictureGalleryCountsFromTheTappedOne() {
		ArrayList<Map<String, String>> images = new ArrayList<Map<String, String>>();
		for (int i = 1; i <= 3; i++) {
			Map<String, String> image = new HashMap<String, String>();
			image.put("image_id", String.valueOf(i));
			image.put("image_path", "");
			images.add(image);
		}
		// index 1 is the second of three images; the counter is one-based, hence "2/3".
		Intent intent = new Intent().putExtra("imageList", images).putExtra("index", 1);
		GroupSharePictureActivity gallery = Robolectric.buildActivity(GroupSharePictureActivity.class, intent).setup().get();
		assertEquals("2/3", ((TextView) gallery.findViewById(R.id.group_share_picture_position)).getText().toString());
		AdapterView<?> pictures = (AdapterView<?>) gallery.findViewById(R.id.group_share_picture_gallery);
		// Tapping a picture closes the gallery.
		pictures.performItemClick(null, 1, 1);
		assertTrue(gallery.isFinishing());
	}
}
