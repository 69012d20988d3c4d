/*
 * Tests for managing a shop's modules. A module is added with a picture and a name, renamed on the
 * update screen, and deleted after confirming on ExitActivity. After each change, the list is
 * reloaded by a pull-to-refresh. The second test checks that adding refuses a missing picture and
 * a name that is too long, and that back closes the add screen.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.ExitActivity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.SelectPicActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyShopCategoryActivityTest extends OwnerScreens {

	/**
	 * Builds the list for a Shop carrying only its id, and returns once the adapter exists.
	 */
	static MyShopCategoryActivity open(int shopId) {
		MyShopCategoryActivity activity = Robolectric.buildActivity(MyShopCategoryActivity.class,
				new Intent().putExtra("shop", new Shop(shopId))).setup().get();
		await(() -> activity.adapter != null);
		return activity;
	}

	/** Pulls the list down and waits for the reloaded rows, which reach the shown list on the main thread only. */
	static void reload(MyShopCategoryActivity activity, int rows) throws InterruptedException {
		activity.listView.startRefresh();
		for (int i = 0; i < 500 && !activity.handler.hasMessages(ReloadCallback.LIST_RELOAD); i++) {
			Thread.sleep(10);
		}
		assertTrue(activity.items.isEmpty());
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0 && activity.adapter.getCount() == rows);
	}

	/**
	 * Builds a fresh row view from the adapter instead of finding a laid-out child, taps the given
	 * control in it, and returns the intent that tap started.
	 */
	static Intent clickInRow(MyShopCategoryActivity activity, int row, int id) {
		activity.adapter.getView(row, null, activity.listView).findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void addsEditsAndDeletesAModule() throws Exception {
		// Logs in as the owner of the second test shop, which holds one module. The later store
		// queries use its id, 4.
		MyShopCategoryActivity activity = ShopOpsTestCase.open(ShopOpsTestCase.fromDashboard("13800000002", "小红书店",
				R.id.myShop_category));
		await(() -> activity.adapter != null);
		assertEquals(1, activity.adapter.getCount());

		activity.findViewById(R.id.category_myShop_add).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		MyShopCategoryAddActivity add = Robolectric.buildActivity(MyShopCategoryAddActivity.class, intent).setup().get();
		add.findViewById(R.id.myshop_category_add_pic).performClick();
		pickPicture(add, next(add, SelectPicActivity.class).intent);
		type(add, R.id.myshop_category_add_name, "旧书");
		add.findViewById(R.id.myshop_category_add_submit).performClick();
		await(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		reload(activity, 2);
		// Index 1 of shop 4's modules is the one just added.
		JSONObject module = server.store.where("modules", "shop_id", 4).get(1);
		assertEquals("旧书", module.getString("module_name"));

		intent = clickInRow(activity, 1, R.id.myshop_category_editor);
		MyShopCategoryUpdateActivity update = Robolectric.buildActivity(MyShopCategoryUpdateActivity.class, intent).setup().get();
		assertEquals("旧书", update.moduleNameEdit.getText().toString());
		type(update, R.id.myshop_category_update_name, "二手书");
		update.findViewById(R.id.myshop_category_update_submit).performClick();
		// The wait reads module, the row fetched from the store, so it relies on that row changing
		// in place when the rename is saved.
		await(() -> "二手书".equals(module.optString("module_name")));

		intent = clickInRow(activity, 1, R.id.myshop_category_remove);
		// Remove opens ExitActivity with flag 2. Its yes button deletes the module from the store,
		// and the reload then shows one row again.
		assertEquals(2, intent.getIntExtra("flag", -1));
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
		exit.findViewById(R.id.exit_activity_y).performClick();
		await(exit::isFinishing);
		assertNull(server.store.find("modules", "module_id", module.getInt("module_id")));
		reload(activity, 1);
	}

	@Test
	public void refusesAModuleWithoutPictureOrWithTooLongAName() throws Exception {
		login("13800000002", PASSWORD);
		MyShopCategoryActivity activity = open(4);
		activity.findViewById(R.id.category_myShop_add).performClick();
		MyShopCategoryAddActivity add = Robolectric.buildActivity(MyShopCategoryAddActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		type(add, R.id.myshop_category_add_name, "旧书");
		add.findViewById(R.id.myshop_category_add_submit).performClick();
		// The picture is checked before the name.
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.myshop_category_add_pic).performClick();
		pickPicture(add, next(add, SelectPicActivity.class).intent);
		// A two-character name was accepted in the first test. This six-character one is refused,
		// and the shop still has one module.
		type(add, R.id.myshop_category_add_name, "旧书与新书店");
		add.findViewById(R.id.myshop_category_add_submit).performClick();
		assertEquals("分类名称太长", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.store.where("modules", "shop_id", 4).size());

		View back = add.findViewById(R.id.myshop_add_category_back_btn);
		back.performClick();
		assertTrue(add.isFinishing());
	}
}
