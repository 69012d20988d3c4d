/*
 * Tests the shop detail screen under Robolectric against the test server's seed shops. The helper
 * open builds the screen for a shop id and waits for its data, and clicked taps a view and returns
 * the intent that tap started; the other shop screen tests reuse both. The tests follow the path
 * from the app's start through the nearby-shop list into a shop and one of its commodities. They
 * also check the fields shown, each button's target and extras, and collecting a shop, which needs
 * a login and is stored on the server. Finally they check the toasts for an unknown shop and for a
 * shop with no intro or phone.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;
import com.brabelix.shops.user.activity.shop.envelope.DailyPreferentialActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityListActivity;
import com.brabelix.shops.user.activity.shop.promotion.PromoProductListActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.activity.user.RegisterMainActivity;
import com.brabelix.shops.user.model.Shop;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;


import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShopDetailActivityTest extends AppTestCase {

	/**
	 * The shop and both lists load after setup() returns, so the await holds the caller until the
	 * shop and both adapters exist; callers can then read counts and click rows at once. The tests
	 * use shop 1 for full data, shop 2 for a shop without intro or phone, and 99 for a shop that
	 * does not exist.
	 */
	static ShopDetailActivity open(int shopId) {
		Intent intent = new Intent().putExtra("shop_id", shopId);
		ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
		await(() -> activity.shop != null && activity.commodityList.getAdapter() != null
				&& activity.evaluationList.getAdapter() != null);
		return activity;
	}

	/**
	 * Each call takes one intent off the shadow's queue of started activities, so several clicks
	 * are checked in click order; it returns null when the tap started nothing, as with the call
	 * button of a shop that has no phone.
	 */
	static Intent clicked(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void fromTheAppsStartHomeLeadsToAShopItsCommodityAndTheDailyDeals() {
		// The location is set before the main screen opens, so the home screen has a position and
		// city when it asks for nearby shops.
		locate(LATITUDE, LONGITUDE, "上海市");
		MainActivity main = MainScreens.openApp();
		ListView nearby = (ListView) main.findViewById(R.id.home_fragment_standard_nearShop_ListView);
		await(() -> nearby.getAdapter() != null);
		// The row view comes from the list's own adapter; the intent this click starts is then
		// handed to a newly built ShopDetailActivity, as the system would do.
		nearby.performItemClick(nearby.getAdapter().getView(0, null, nearby), 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
		await(() -> shop.shop != null && shop.commodityList.getAdapter() != null);
		assertEquals("外滩小馆", ((TextView) shop.findViewById(R.id.shop_detail_name)).getText().toString());
		// A null view is enough for the commodity list's click handler; position 0 is the shop's
		// first commodity.
		shop.commodityList.performItemClick(null, 0, 0);
		CommodityDetailActivity commodity = Robolectric.buildActivity(CommodityDetailActivity.class,
				shadowOf(shop).getNextStartedActivity()).setup().get();
		// The commodity screen fills its shop name only after its own load, so the check waits
		// rather than asserting at once.
		await(() -> ((TextView) commodity.findViewById(R.id.commodity_detail_shop_name)).getText().toString().equals("外滩小馆"));

		// The same main activity is reused, and its fourth top category leads to the daily deals
		// screen.
		main.findViewById(R.id.home_fragment_top_cate4).performClick();
		intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DailyPreferentialActivity.class.getName(), intent.getComponent().getClassName());
		DailyPreferentialActivity daily = Robolectric.buildActivity(DailyPreferentialActivity.class, intent).setup().get();
		ListView deals = (ListView) daily.findViewById(R.id.daily_preferential_commodity_list);
		await(() -> deals.getAdapter() != null && deals.getAdapter().getCount() > 0);
		// Position 1 of the loaded deals is tapped, and the started intent must name the commodity
		// detail screen.
		deals.performItemClick(null, 1, 1);
		assertEquals(CommodityDetailActivity.class.getName(), shadowOf(daily).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showsTheShopItsModulesProductsAndComments() {
		ShopDetailActivity activity = open(1);
		assertEquals("外滩小馆", ((TextView) activity.findViewById(R.id.shop_detail_name)).getText().toString());
		assertEquals("02163210001", ((TextView) activity.findViewById(R.id.shop_detail_phone)).getText().toString());
		// The score is shown with the 分 suffix appended to the number.
		assertEquals("7.3分", ((TextView) activity.findViewById(R.id.shop_detail_score)).getText().toString());
		// The seed's logo (upload/...) comes back as the stub's placeholder picture.
		await(() -> ((android.widget.ImageView) activity.findViewById(R.id.shop_detail_image)).getDrawable() != null);
		// Shop 1 has two modules, and the first cell shows 热菜.
		assertEquals(2, activity.moduleGrid.getAdapter().getCount());
		// The module cell, held to itemHeight, has room for its name under the icon.
		android.view.View cell = activity.moduleGrid.getChildAt(0);
		TextView name = (TextView) cell.findViewById(R.id.shop_grid_user_item_name);
		assertEquals("热菜", name.getText().toString());
		// A name view at least one line tall shows that the cell height leaves room for the name
		// below the icon.
		assertTrue(name.getHeight() >= name.getLineHeight());
		assertEquals(4, activity.commodityList.getAdapter().getCount());
		assertEquals(3, activity.evaluationList.getAdapter().getCount());
		// The visitor count is shown as plain text.
		assertEquals("13", ((TextView) activity.findViewById(R.id.shop_detail_visitor_num)).getText().toString());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		ShopDetailActivity activity = open(1);
		// The picture screen gets the whole Shop as a serializable extra, which is why its id can
		// be read back as 1.
		Intent intent = clicked(activity, R.id.shop_detail_image);
		assertEquals(ShopPictureActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, ((Shop) intent.getSerializableExtra("shop")).getId());
		assertEquals(ShopMessageActivity.class.getName(), clicked(activity, R.id.shop_zixun_lin).getComponent().getClassName());
		assertEquals(ShopCommentListActivity.class.getName(), clicked(activity, R.id.shop_gukedianping_lin).getComponent().getClassName());
		// The promotions screen gets only the shop id, as an int extra.
		intent = clicked(activity, R.id.shop_youhui_lin);
		assertEquals(PromoProductListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("shop_id", -1));
		assertEquals(RegisterMainActivity.class.getName(), clicked(activity, R.id.shop_vip_lin).getComponent().getClassName());
		assertEquals("tel:02163210001", clicked(activity, R.id.shop_detail_call).getDataString());
		// Besides starting the route map, this button leaves an OverlayItem on the application
		// object; the route map reads it there, so it needs no extras.
		assertEquals(ShopRouteMapActivity.class.getName(), clicked(activity, R.id.shop_detail_look_address).getComponent().getClassName());
		assertEquals("外滩小馆", ((OverlayItem) app().getShopItem()).c());
		intent = clicked(activity, R.id.shop_detail_look_all_commodity);
		assertEquals(CommodityListActivity.class.getName(), intent.getComponent().getClassName());
		// Flag 0 asks the commodity list for all of the shop's goods; flag 1, below, asks for one
		// module.
		assertEquals(0, intent.getIntExtra("flag", -1));
		assertEquals(ShopCommentListActivity.class.getName(), clicked(activity, R.id.shop_detail_lookall_comment).getComponent().getClassName());

		activity.commodityList.performItemClick(null, 0, 0);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommodityDetailActivity.class.getName(), intent.getComponent().getClassName());
		// isFromShop tells the commodity screen it was opened from a shop page, so its own to-shop
		// button closes it instead of opening a second shop page.
		assertTrue(intent.getBooleanExtra("isFromShop", false));
		// Grid position 1 is the second module, whose module_id is 2.
		activity.moduleGrid.performItemClick(null, 1, 1);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("flag", -1));
		assertEquals(2, intent.getIntExtra("module_id", -1));

		activity.findViewById(R.id.shop_detail_share).performClick();
		// The share sheet's title is the shop name.
		assertEquals("外滩小馆", OnekeyShare.lastShown().get("title"));
		activity.findViewById(R.id.shop_detail_other_shop).performClick();
		// The other-shop button only finishes this screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void collectingNeedsALoginAndIsStored() throws Exception {
		ShopDetailActivity activity = open(2);
		// Before any login, the favorite button sends the user to the login screen and stores
		// nothing.
		assertEquals(LoginActivity.class.getName(), clicked(activity, R.id.shop_detail_favorite).getComponent().getClassName());

		// The login happens while the same activity stays open, and the next tap uses that session
		// without reopening the screen.
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		activity.findViewById(R.id.shop_detail_favorite).performClick();
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one collection row for shop 2 exists after the first successful tap.
		assertEquals(1, server.store.where("collection_shops", "shop_id", 2).size());
		// A second tap on the same shop ends in the already-collected toast.
		activity.findViewById(R.id.shop_detail_favorite).performClick();
		await(() -> "您已收藏过该店铺".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anUnknownShopShowsTheServersMessage() {
		Intent intent = new Intent().putExtra("shop_id", 99);
		// No await on the shop here, because it never loads; only the server's message appears, as
		// a toast.
		Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
		await(() -> "该店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aShopWithoutIntroOrPhoneSaysSo() {
		ShopDetailActivity activity = open(2);
		assertEquals("该店铺暂无简介", ((TextView) activity.findViewById(R.id.shop_detail_note)).getText().toString());
		assertEquals("该店铺暂无提供电话号码", ((TextView) activity.findViewById(R.id.shop_detail_phone)).getText().toString());
		// A shop without a phone starts no dial intent, so clicked returns null and a toast
		// explains why.
		assertNull(clicked(activity, R.id.shop_detail_call));
		assertEquals("该店铺暂无提供电话号码", ShadowToast.getTextOfLatestToast());
	}
}
