/*
 * Tests the list of users near the shop, opened from the shop dashboard. The first page shows ten
 * users, one footer load brings the list to eleven, and a further load reports that there are no
 * more. Extra rows are first copied from user 5 into the server's store.
 */
package com.brabelix.shops.user.activity.user;

import static org.junit.Assert.assertEquals;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NearUserListActivityTest extends ShopOpsTestCase {

	@Test
	public void listsTheUsersNearTheShopPageByPage() throws Exception {
		// User 5's row is the template: nine copies keep everything but the nickname, and the last
		// one also gets different coordinates and the nickname 远客.
		JSONObject far = new JSONObject(server.store.find("users", "user_id", 5).toString());
		for (int i = 0; i < 9; i++) {
			server.store.insert("users", "user_id", new JSONObject(far.toString()).put("nickname", "邻居" + i));
		}
		server.store.insert("users", "user_id", far.put("nickname", "远客").put("location_x", "31.2304").put("location_y", "121.4737"));
		NearUserListActivity activity = open(fromDashboard(R.id.myShop_near));
		await(() -> activity.adapter != null);
		assertEquals(10, column(activity.listView, R.id.near_user_userNickName).size());
		// The first two rows are not among the inserted copies, whose nicknames all start with 邻居.
		assertEquals(Arrays.asList("阿杰", "小梅"), column(activity.listView, R.id.near_user_userNickName).subList(0, 2));

		activity.listView.getFooterView().performClick();
		await(() -> activity.users.size() == 11);
		// stopLoadMore resets the footer so the next click starts another load.
		activity.listView.stopLoadMore();
		activity.listView.getFooterView().performClick();
		await(() -> "没有更多用户了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(11, activity.users.size());
	}
}
