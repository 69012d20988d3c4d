/*
 * Checks the buyer-side promotion screens: a shop's promotion list, and the detail screen opened
 * from its first row. openFirst builds the list, waits for its adapter, clicks the first row and
 * builds the detail screen from the intent it started. The tests read the detail's parameter and
 * comment lists, its price and coin-limit text, and where each button leads. A user's login
 * changes where the buy button goes.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.OrderCreateActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityCommentListActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityPictureActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.model.Commodity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PromotionTest extends AppTestCase {

	/**
	 * Returns the detail screen for the first promotion of the given shop, after checking that the
	 * list really started the detail screen.
	 */
	static PromoProductDetailActivity openFirst(int shopId) {
		Intent intent = new Intent().putExtra("shop_id", shopId);
		PromoProductListActivity list = Robolectric.buildActivity(PromoProductListActivity.class, intent).setup().get();
		await(() -> list.adapter != null);
		// Position 1, not 0, selects the first product: the list counts one row ahead of its data.
		list.listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(PromoProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		return Robolectric.buildActivity(PromoProductDetailActivity.class, detail).setup().get();
	}

	/**
	 * Clicks a view and returns the intent it started, or null if it started nothing.
	 */
	static Intent clicked(PromoProductDetailActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void aShopsPromotionShowsItsParametersAndComments() {
		PromoProductDetailActivity activity = openFirst(1);
		assertEquals("蟹粉小笼", ((Commodity) activity.product).getCommodity());
		// The parameter and comment lists fill in through separate requests, so both adapters are
		// waited for.
		await(() -> activity.parameterListView.getAdapter() != null && activity.evaluationListView.getAdapter() != null);
		assertEquals(2, activity.parameterListView.getAdapter().getCount());
		assertEquals(1, activity.evaluationListView.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.promo_product_detail_paramete_lin).getVisibility());
		assertEquals("19.0", ((TextView) activity.findViewById(R.id.promo_product_discount_price)).getText().toString());
		// The limit at a discount price of 19.0 is 38 coins, twice the price.
		assertEquals("单件至多可抵扣38个B币", ((TextView) activity.findViewById(R.id.promo_product_detail_use_integral_num)).getText().toString());
	}

	@Test
	public void theCoinLimitCountsThePriceBeforeRounding() throws Exception {
		// At 19.5 the limit becomes 39 (19.5 × 2), not 38 or 40, so it is computed from the
		// unrounded price.
		server.store.find("commodities", "id", 3).put("discount_price", 19.5);
		PromoProductDetailActivity activity = openFirst(1);
		assertEquals("单件至多可抵扣39个B币", ((TextView) activity.findViewById(R.id.promo_product_detail_use_integral_num)).getText().toString());
	}

	@Test
	public void theButtonsOfAPromotion() throws Exception {
		PromoProductDetailActivity activity = openFirst(1);
		// Before login the buy button leads to the login screen rather than to an order.
		assertEquals(LoginActivity.class.getName(), clicked(activity, R.id.promo_product_buy_btn).getComponent().getClassName());
		assertEquals(CommodityCommentListActivity.class.getName(), clicked(activity, R.id.promo_product_detail_lookall_comment).getComponent().getClassName());
		assertEquals(CommodityPictureActivity.class.getName(), clicked(activity, R.id.promo_product_detail_image).getComponent().getClassName());
		activity.findViewById(R.id.promo_product_detail_share).performClick();
		// The share stub keeps the last parameters shown, so the title can be checked without a
		// real share dialog.
		assertEquals("蟹粉小笼", OnekeyShare.lastShown().get("title"));

		// After login the same button starts order creation for commodity 3.
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		Intent order = clicked(activity, R.id.promo_product_buy_btn);
		assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(3, ((Commodity) order.getSerializableExtra("commodity")).getId());
		activity.findViewById(R.id.promo_product_detail_favorite).performClick();
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Adding to favorites inserts one collection_comms row for commodity 3.
		assertEquals(1, server.store.where("collection_comms", "commo_id", 3).size());
		activity.findViewById(R.id.promo_product_detail_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPromotionWithoutParametersAndAShopWithoutPromotions() {
		// Shop 3's first promotion has no parameters, which is reported by toast rather than shown
		// as an empty list.
		openFirst(3);
		await(() -> "该商品暂无参数".equals(ShadowToast.getTextOfLatestToast()));
		// Shop 99 has no promotions, so the list reports that instead of opening anything.
		Robolectric.buildActivity(PromoProductListActivity.class, new Intent().putExtra("shop_id", 99)).setup();
		await(() -> "该店铺没有促销活动".equals(ShadowToast.getTextOfLatestToast()));
	}
}
