/*
 * Tests for the shop owner's commodity list and AddCommodityActivity. The list deletes a row after
 * a confirm dialog, and it adds a commodity through a screen started for a result, whose return
 * reloads the list. The tests also cover the public shop page, paging ten rows at a time, a
 * refresh that finds nothing, and a failed refresh or load-more followed by a retry. openList()
 * opens shop 1. openWithTwelveCommodities() first copies commodity 1 eight more times.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.SelectPicActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyShopCommoditysActivityTest extends OwnerScreens {

	/**
	 * Reads the commodity name from the adapter's item at the given row.
	 */
	static String name(MyShopCommoditysActivity activity, int row) {
		return ((Commodity) activity.adapter.getItem(row)).getCommodity();
	}

	static MyShopCommoditysActivity openList() {
		MyShopCommoditysActivity activity = Robolectric.buildActivity(MyShopCommoditysActivity.class,
				new Intent().putExtra("shop", new Shop(1))).setup().get();
		await(() -> activity.adapter != null);
		return activity;
	}

	/** Shop 1's list with eight more commodities: a first page of ten and a second of two. */
	MyShopCommoditysActivity openWithTwelveCommodities() throws Exception {
		for (int i = 0; i < 8; i++) {
			server.store.insert("commodities", "id", new JSONObject(server.store.find("commodities", "id", 1).toString())
					.put("commodity", "菜" + i));
		}
		return openList();
	}

	@Test
	public void deletesOneAndAddsOneThatThePublicShopPageShows() throws Exception {
		// Shop 1 is moved to user 5, so logging in as that user opens this shop's dashboard.
		server.store.find("shops", "id", 1).put("user_id", 5);
		MyShopCommoditysActivity activity = ShopOpsTestCase.open(ShopOpsTestCase.fromDashboard("13800000005", "外滩小馆",
				R.id.myShop_commditys));
		await(() -> activity.adapter != null);
		assertEquals(4, activity.adapter.getCount());
		assertEquals("生煎包", name(activity, 0));

		// Row 0 is commodity 4. Confirming the delete removes it from both the list and the store.
		activity.adapter.getView(0, null, activity.listView).findViewById(R.id.commodity_item_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> activity.adapter.getCount() == 3);
		assertNull(server.store.find("commodities", "id", 4));

		activity.findViewById(R.id.myshop_commodity_list_add_btn).performClick();
		ShadowActivity.IntentForResult started = next(activity, AddCommodityActivity.class);
		// The add screen is started with request code 5 and finishes with result code 5. Passing
		// that result back reloads the list with the new commodity in row 0.
		assertEquals(5, started.requestCode);
		AddCommodityActivity add = Robolectric.buildActivity(AddCommodityActivity.class, started.intent).setup().get();
		add.findViewById(R.id.add_commodity_pic_btn).performClick();
		pickPicture(add, next(add, SelectPicActivity.class).intent);
		type(add, R.id.add_commodity_name, "糖醋排骨");
		type(add, R.id.add_commodity_introduce, "酸甜适口");
		type(add, R.id.add_commodity_price, "38");
		type(add, R.id.add_commodity_inventory, "20");
		add.findViewById(R.id.add_commodity_sub).performClick();
		await(add::isFinishing);
		assertEquals(5, shadowOf(add).getResultCode());

		shadowOf(activity).receiveResult(started.intent, 5, shadowOf(add).getResultIntent());
		await(() -> activity.adapter.getCount() == 4 && "糖醋排骨".equals(name(activity, 0)));

		ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra("shop_id", 1))
				.setup().get();
		await(() -> page.commodityList.getAdapter() != null);
		boolean shown = false;
		// The test checks every commodity on the public page, because the new one's position there
		// is not asserted.
		for (Object c : page.commodities) {
			shown |= "糖醋排骨".equals(((Commodity) c).getCommodity());
		}
		assertTrue(shown);
	}

	@Test
	public void pagesTheListTenAtATime() throws Exception {
		MyShopCommoditysActivity activity = openWithTwelveCommodities();
		assertEquals(10, activity.adapter.getCount());
		activity.listView.startLoadMore();
		await(() -> activity.adapter.getCount() == 12);
		// Loading past the twelfth row only toasts, and the count stays at 12.
		activity.listView.startLoadMore();
		await(() -> "没有更多的商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, activity.adapter.getCount());
	}

	@Test
	public void aRefreshThatFindsNoCommoditiesEmptiesTheList() {
		MyShopCommoditysActivity activity = openList();
		server.store.remove("commodities", "shop_id", 1);
		activity.listView.startRefresh();
		// After the refresh the main looper is idled a second so pending view updates run. Then no
		// view may still show the old commodity's name.
		await(() -> activity.items.isEmpty() && activity.listView.getHeaderView().getVisibleHeight() == 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ArrayList<View> shown = new ArrayList<View>();
		activity.listView.findViewsWithText(shown, "生煎包", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(0, shown.size());
	}

	@Test
	public void aFailedRefreshOrLoadMoreEndsThePullAndTheNextLoadAsksTheSamePage() throws Exception {
		MyShopCommoditysActivity activity = openWithTwelveCommodities();
		// the server knows no shop 999 and refuses
		activity.shopId = 999;
		activity.listView.startRefresh();
		await(() -> activity.listView.getHeaderView().getVisibleHeight() == 0);
		activity.listView.startLoadMore();
		await(() -> showsMore(activity.listView));
		activity.shopId = 1;
		activity.listView.startLoadMore();
		await(() -> activity.adapter.getCount() == 12);
	}

	@Test
	public void addRefusesMissingFieldsPictureAndShop() {
		// An empty name is refused with a toast first. A missing picture is reported in an alert
		// dialog, not a toast.
		AddCommodityActivity add = Robolectric.buildActivity(AddCommodityActivity.class, new Intent().putExtra("shop_id", 1))
				.setup().get();
		add.findViewById(R.id.add_commodity_sub).performClick();
		assertEquals("商品名称不能为空！", ShadowToast.getTextOfLatestToast());
		type(add, R.id.add_commodity_name, "糖醋排骨");
		type(add, R.id.add_commodity_introduce, "酸甜适口");
		type(add, R.id.add_commodity_price, "38");
		type(add, R.id.add_commodity_inventory, "20");
		add.findViewById(R.id.add_commodity_sub).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有选择上传的图片，请先添加要上传的图片", shadowOf(alert).getMessage().toString());

		// Without a shop_id extra, and with a picture path typed straight into its field, the
		// picture check passes and the missing shop is reported instead.
		AddCommodityActivity noShop = Robolectric.buildActivity(AddCommodityActivity.class).setup().get();
		type(noShop, R.id.add_commodity_name, "糖醋排骨");
		type(noShop, R.id.add_commodity_introduce, "酸甜适口");
		type(noShop, R.id.add_commodity_price, "38");
		type(noShop, R.id.add_commodity_inventory, "20");
		type(noShop, R.id.add_commodity_pic_path, "/tmp/x.png");
		noShop.findViewById(R.id.add_commodity_sub).performClick();
		assertEquals("亲，还不知道该商品上传到哪个店铺，请先选择店铺",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		noShop.findViewById(R.id.back_add_commodity_btn).performClick();
		assertTrue(noShop.isFinishing());
	}
}
