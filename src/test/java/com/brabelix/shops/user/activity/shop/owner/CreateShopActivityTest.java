/*
 * End-to-end tests for opening a shop. A user without a shop taps "my shop" in the user centre,
 * picks a parent and then a child category through CreateShopChooseListActivity results, picks a
 * cover picture and fills the form. The phone number is checked before the shop is saved. After
 * creation, "my shop" opens the dashboard, and the success screen shares and closes. The second
 * test checks that the form refuses a missing category and a missing picture.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.util.SelectPicActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CreateShopActivityTest extends OwnerScreens {

	/** Opens the category list the screen started, taps the row and hands the choice back. */
	static void choose(CreateShopActivity activity, ShadowActivity.IntentForResult started, int row) {
		// The chooser is built from the exact intent the create screen started, so it gets the
		// same extras. The tap position adds the list's header count, so row 0 is the first
		// category. The chooser must finish, and its result code and intent are then handed back
		// through receiveResult.
		CreateShopChooseListActivity list = Robolectric.buildActivity(CreateShopChooseListActivity.class, started.intent)
				.setup().get();
		await(() -> list.adapter != null);
		list.listView.performItemClick(null, row + list.listView.getHeaderViewsCount(), row);
		assertTrue(list.isFinishing());
		shadowOf(activity).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
	}

	static String text(CreateShopActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensAShopWithCategoryAndCover() throws Exception {
		// From the app's start: a user without a shop taps "my shop" in the user centre.
		MainActivity app = ShopOpsTestCase.userCentre("13800000001");
		app.findViewById(R.id.person_icon_shop_lin).performClick();
		CreateShopActivity activity = ShopOpsTestCase.open(ShopOpsTestCase.next(app, CreateShopActivity.class));
		activity.findViewById(R.id.create_shop_parent_category).performClick();
		ShadowActivity.IntentForResult started = next(activity, CreateShopChooseListActivity.class);
		assertEquals(272, started.requestCode);
		choose(activity, started, 0);
		assertEquals("美食", text(activity, R.id.create_shop_parent_category_name));
		activity.findViewById(R.id.create_shop_child_category).performClick();
		started = next(activity, CreateShopChooseListActivity.class);
		assertEquals(528, started.requestCode);
		choose(activity, started, 0);
		assertEquals("本帮菜", text(activity, R.id.create_shop_child_category_name));
		activity.findViewById(R.id.create_shop_activity_shopPic1).performClick();
		pickPicture(activity, next(activity, SelectPicActivity.class).intent);
		type(activity, R.id.create_shop_activity_shopName, "弄堂面馆");
		type(activity, R.id.create_shop_activity_shopAddress, "上海市黄浦区云南中路8号");
		type(activity, R.id.create_shop_activity_shopContact, "小明");
		// A seven-digit number is refused with "号码不合格". The eleven-digit number typed next is
		// accepted.
		type(activity, R.id.create_shop_activity_shopMobile, "0101234");
		type(activity, R.id.create_shop_activity_shopNote, "葱油拌面");
		activity.findViewById(R.id.create_shop_activity_nextBtn).performClick();
		assertEquals("号码不合格", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.create_shop_activity_shopMobile, "13800000001");
		activity.findViewById(R.id.create_shop_activity_nextBtn).performClick();
		await(activity::isFinishing);
		// The new shop belongs to user 1, the user who logged in. base_name holds the child
		// category. The uploaded cover is stored under /mall/ by the name in pic1.
		JSONObject shop = server.store.find("shops", "user_id", 1);
		assertEquals("弄堂面馆", shop.getString("name"));
		assertEquals("本帮菜", shop.getString("base_name"));
		assertEquals("13800000001", shop.getString("phone"));
		assertNotNull(server.store.file("/mall/" + shop.getString("pic1")));
		// The user now has a shop: "my shop" opens its dashboard.
		app.findViewById(R.id.person_icon_shop_lin).performClick();
		ShopOpsTestCase.open(ShopOpsTestCase.next(app, MyShopMainActivity.class));
		await(() -> "弄堂面馆".equals(ShadowToast.getTextOfLatestToast()));
		Intent success = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateShopSuccessActivity.class.getName(), success.getComponent().getClassName());

		CreateShopSuccessActivity done = Robolectric.buildActivity(CreateShopSuccessActivity.class, success).setup().get();
		done.findViewById(R.id.create_shop_success_share_panel).performClick();
		// The success screen's share panel sets the share's titleUrl to the download address.
		assertEquals("http://203.0.113.2/store/download", OnekeyShare.lastShown().get("titleUrl"));
		done.findViewById(R.id.create_shop_success_btn).performClick();
		assertTrue(done.isFinishing());
	}

	@Test
	public void refusesAFormWithoutCategoryOrPicture() throws Exception {
		login("13800000002", PASSWORD);
		CreateShopActivity activity = Robolectric.buildActivity(CreateShopActivity.class).setup().get();
		activity.findViewById(R.id.create_shop_activity_nextBtn).performClick();
		assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
		// baseChanged and baseId are set directly to skip the category chooser, so the next check
		// reached is the missing picture.
		activity.baseChanged = true;
		activity.baseId = 22;
		activity.findViewById(R.id.create_shop_activity_nextBtn).performClick();
		assertEquals("请选择一张照片", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
