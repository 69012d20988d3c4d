/*
 * Tests the commodity detail screen against the seed commodities. open builds it with a commodity
 * id and the isFromShop flag and waits for the shop and comment list, text reads a TextView, and
 * clicked returns the intent a tap started. The tests cover the prices and B币 limit shown, and the
 * login that buying, the cart and favorites need. They check that a cart entry is stored on the
 * server and its dialog leads to the cart. They also check each button's target, that opening from
 * a shop page makes the to-shop button just close, and the toast for a shop without a phone.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.OrderCreateActivity;
import com.brabelix.shops.user.activity.person.CartActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.model.Commodity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CommodityDetailActivityTest extends AppTestCase {

	static CommodityDetailActivity open(int commodityId, boolean fromShop) {
		Intent intent = new Intent().putExtra("commodity_id", commodityId).putExtra("isFromShop", fromShop);
		CommodityDetailActivity activity = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
		// Waiting for the shop matters because the shop name and phone come from it, not from the
		// commodity.
		await(() -> activity.shop != null && activity.commentList.getAdapter() != null);
		return activity;
	}

	static String text(CommodityDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Intent clicked(CommodityDetailActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTheCommodityItsShopAndComments() {
		CommodityDetailActivity activity = open(1, false);
		assertEquals("红烧肉", text(activity, R.id.commodity_detail_name));
		// The discount price shows as the bare number; the original price has 元 appended.
		assertEquals("48.0", text(activity, R.id.commodity_discount_price));
		assertEquals("58.0元", text(activity, R.id.commodity_price));
		// Commodity 1 allows up to 48 B币 per item, the same amount as its 48.0 discount price.
		// Commodity 2 shows that it cannot use B币 at all.
		assertEquals("单件至多可抵扣48个B币", text(activity, R.id.commodity_detail_use_integral_num));
		assertEquals("外滩小馆", text(activity, R.id.commodity_detail_shop_name));
		assertEquals(1, activity.commentList.getAdapter().getCount());
		assertEquals("该商品不能使用B币", text(open(2, false), R.id.commodity_detail_use_integral_num));
	}

	@Test
	public void buyingAndTheCartNeedALogin() throws Exception {
		CommodityDetailActivity activity = open(2, false);
		// Before login, each of the three buttons only opens the login screen.
		assertEquals(LoginActivity.class.getName(), clicked(activity, R.id.commodity_buy_btn).getComponent().getClassName());
		assertEquals(LoginActivity.class.getName(), clicked(activity, R.id.commodity_cart_btn).getComponent().getClassName());
		assertEquals(LoginActivity.class.getName(), clicked(activity, R.id.commodity_detail_favorite).getComponent().getClassName());

		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		// After the login the same screen is used; buying hands the whole Commodity to the order
		// screen as a serializable extra.
		Intent intent = clicked(activity, R.id.commodity_buy_btn);
		assertEquals(OrderCreateActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, ((Commodity) intent.getSerializableExtra("commodity")).getId());

		activity.findViewById(R.id.commodity_cart_btn).performClick();
		// The cart add is asynchronous, so the dialog is awaited before checking that the server
		// holds one cart row with num 1.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(1, server.store.where("carts", "commo_id", 2).get(0).getInt("num"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the positive button's handler run, and that handler starts the
		// cart screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.commodity_detail_favorite).performClick();
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.store.where("collection_comms", "commo_id", 2).size());
	}

	@Test
	public void theOtherButtonsLeadOn() {
		CommodityDetailActivity activity = open(1, false);
		assertEquals(CommodityCommentListActivity.class.getName(), clicked(activity, R.id.commodity_detail_lookall_comment).getComponent().getClassName());
		Intent intent = clicked(activity, R.id.commodity_detail_image);
		assertEquals(CommodityPictureActivity.class.getName(), intent.getComponent().getClassName());
		// The picture screen gets the main picture's stored path as a string extra.
		assertEquals("upload/commodity/1.png", intent.getStringExtra("commodity_pic"));
		assertEquals("tel:02163210001", clicked(activity, R.id.commodity_detail_call_shop_phone).getDataString());
		activity.findViewById(R.id.commodity_detail_share).performClick();
		assertEquals("红烧肉", OnekeyShare.lastShown().get("title"));
		intent = clicked(activity, R.id.commodity_detail_to_shop);
		assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("shop_id", -1));

		// Commodity 3 is opened as if from a shop page, so the to-shop button closes the screen
		// and starts nothing.
		CommodityDetailActivity fromShop = open(3, true);
		fromShop.findViewById(R.id.commodity_detail_to_shop).performClick();
		assertTrue(fromShop.isFinishing());
		assertEquals(null, shadowOf(fromShop).getNextStartedActivity());
	}

	@Test
	public void aShopWithoutPhoneSaysSo() {
		// Commodity 5 belongs to a shop without a phone, so the call button shows a toast instead
		// of dialling.
		CommodityDetailActivity activity = open(5, false);
		activity.findViewById(R.id.commodity_detail_call_shop_phone).performClick();
		assertEquals("该店铺暂无提供电话号码", ShadowToast.getTextOfLatestToast());
	}
}
