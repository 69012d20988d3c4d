/*
 * Tests of the group-deal detail screen, opened straight from an intent that holds group() under
 * the extra group. The tests click the rules row, the buy button, the rank list and the
 * winning-numbers link, then read through next which activity each click started. Logged in,
 * buying needs the rules ticked, and the other links open the order-rank screens. Logged out, the
 * group actions lead to LoginActivity.
 */
package com.brabelix.shops.user.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.GroupProcessOrderActivity;
import com.brabelix.shops.user.activity.order.GroupRankActivity;
import com.brabelix.shops.user.activity.order.GroupRankWinningActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GroupDetailActivityTest extends AppTestCase {

	/** Seed group 1 as the home list builds it (its shop's name, note and phone in the list's slots). */
	public static GroupInfo group() {
		// The shop's name 外滩小馆 sits in the slot the detail screen shows as shop name, and public
		// access lets other tests open the same deal.
		Shop shop = new Shop(1, "王先生", "本帮菜小馆，临江而坐。", "upload/shop/1_logo.png", "upload/shop/1_2.png",
				"upload/shop/1_3.png", "", "02163210001", "2014-03-01", 1, 1, "外滩小馆", "上海市黄浦区中山东一路12号",
				31.2317, 121.4752, 7.3, "500", 1, 0);
		return new GroupInfo(1, "双人本帮菜套餐", "红烧肉、松鼠桂鱼与两份米饭。", "", "", "", "", "", "", 0.0, 168.0, shop, 20,
				"2026-12-31 23:59:59", 2, 0);
	}

	private static GroupDetailActivity open() {
		return Robolectric.buildActivity(GroupDetailActivity.class, new Intent().putExtra("group", group())).setup().get();
	}

	private static String next(GroupDetailActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes what it returns, so each call checks only the start
		// caused by the click just before it; null means the click started nothing.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void joiningNeedsTheRulesTickedThenOpensTheOrder() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		GroupDetailActivity activity = open();
		assertEquals("双人本帮菜套餐", ((TextView) activity.findViewById(R.id.group_detail_name)).getText().toString());
		assertEquals("外滩小馆", ((TextView) activity.findViewById(R.id.group_detail_shop_name)).getText().toString());

		activity.findViewById(R.id.group_buy_btn).performClick();
		// With the box unticked, the buy button only shows this toast and starts nothing.
		assertEquals("同意该抽奖规则即可参与抽奖", ShadowToast.getTextOfLatestToast());
		assertNull(next(activity));

		// Clicking the row, not the checkbox itself, ticks the box.
		activity.findViewById(R.id.group_detail_agree_lin).performClick();
		assertTrue(((CheckBox) activity.findViewById(R.id.group_detail_agree_checkbox)).isChecked());
		activity.findViewById(R.id.group_buy_btn).performClick();
		assertEquals(GroupProcessOrderActivity.class.getName(), next(activity));
		activity.findViewById(R.id.group_detail_rank_list).performClick();
		assertEquals(GroupRankActivity.class.getName(), next(activity));
		activity.findViewById(R.id.group_detail_to_winning_numbers).performClick();
		assertEquals(GroupRankWinningActivity.class.getName(), next(activity));
	}

	@Test
	public void loggedOutTheGroupActionsOpenTheLogin() {
		GroupDetailActivity activity = open();
		activity.findViewById(R.id.group_detail_rank_list).performClick();
		// Logged out, the rank list opens the login screen instead of the ranking.
		assertEquals(LoginActivity.class.getName(), next(activity));
		activity.findViewById(R.id.group_detail_agree_lin).performClick();
		// Even with the rules ticked, buying while logged out goes to login instead of the order.
		activity.findViewById(R.id.group_buy_btn).performClick();
		assertEquals(LoginActivity.class.getName(), next(activity));
	}
}
