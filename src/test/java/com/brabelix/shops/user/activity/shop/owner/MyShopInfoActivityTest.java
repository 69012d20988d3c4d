/*
 * Drives the owner's shop-info screen and its one-field edit screen against the stub server's
 * store. Each test seeds or changes store rows, then builds the screen either from a shop id or
 * through the dashboard. It waits for the asynchronous load to fill the views, acts, and then
 * checks both the views and the store. Editing follows a fixed order: the info screen starts the
 * edit screen for a result, the test builds that screen from the captured intent and saves, and
 * then the test hands the result back itself.
 */
package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MyShopInfoActivityTest extends OwnerScreens {

	/**
	 * Builds the info screen for a shop id and returns only once the shop name has arrived, so
	 * callers can read the fields straight away.
	 */
	static MyShopInfoActivity open(int shopId) {
		MyShopInfoActivity activity = Robolectric.buildActivity(MyShopInfoActivity.class,
				new Intent().putExtra("shop_id", shopId)).setup().get();
		// The name view stays empty until the server's answer is shown, so it serves as the
		// load-finished signal.
		await(() -> text(activity, R.id.shop_name).length() > 0);
		return activity;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheShopAndAnEditedFieldOnReturn() throws Exception {
		// Gives shop 1 to user 5 in the store before the dashboard is reached, so the info screen
		// opened from it shows shop 1's seeded fields.
		server.store.find("shops", "id", 1).put("user_id", 5);
		MyShopInfoActivity activity = ShopOpsTestCase.open(ShopOpsTestCase.fromDashboard("13800000005", "外滩小馆", R.id.myShop_info));
		await(() -> text(activity, R.id.shop_name).length() > 0);
		assertEquals("外滩小馆", text(activity, R.id.shop_name_text));
		assertEquals("上海市黄浦区中山东一路12号", text(activity, R.id.shop_address_text));
		assertEquals("500", text(activity, R.id.shop_integral_text));
		assertEquals("王先生", text(activity, R.id.shop_contact_text));
		assertEquals("02163210001", text(activity, R.id.shop_phone_text));
		assertEquals("本帮菜小馆，临江而坐。", text(activity, R.id.shop_note_text));

		activity.findViewById(R.id.shop_contact_item).performClick();
		// The contact row starts the edit screen for a result with request code 2, and the edit
		// screen answers with the same code 2.
		ShadowActivity.IntentForResult started = next(activity, ShopItemUpdateActivity.class);
		assertEquals(2, started.requestCode);
		// Robolectric only records the started intent, so the edit screen is built from that
		// intent by hand.
		ShopItemUpdateActivity update = Robolectric.buildActivity(ShopItemUpdateActivity.class, started.intent).setup().get();
		assertEquals("联系人", text(update, R.id.shop_item_update_name));
		assertEquals("王先生", text(update, R.id.item_update_name));
		type(update, R.id.item_update_name, "王老板");
		update.findViewById(R.id.shop_item_update_save).performClick();
		await(update::isFinishing);
		// Saving writes through to the store before the edit screen finishes.
		assertEquals("王老板", server.store.find("shops", "id", 1).optString("contact"));
		assertEquals(2, shadowOf(update).getResultCode());

		// Passing the edit screen's result intent back with request code 2 is what makes the info
		// screen refresh its contact field and its shop model.
		shadowOf(activity).receiveResult(started.intent, 2, shadowOf(update).getResultIntent());
		assertEquals("王老板", text(activity, R.id.shop_contact_text));
		// The shop model holds the new contact where getName reads and the phone where getCategory
		// reads.
		assertEquals("王老板", activity.shop.getName());
		assertEquals("02163210001", activity.shop.getCategory());
	}

	/** The bitmap that the view shows, once it shows one. */
	static Bitmap shown(ImageView view) {
		// Picture loading is asynchronous, so this waits until a bitmap drawable is set before
		// reading it.
		await(() -> view.getDrawable() instanceof BitmapDrawable);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void showsTheShopsPicturesFromTheServerSetting() throws Exception {
		// A picture that only the stub server has, under a path no other test loads.
		Bitmap logo = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
		// The 7x5 red image differs in size from the stub's 64x64 placeholder, so the width and
		// height checks prove the stored file was used.
		logo.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless at any quality setting, so the pixel at (3, 2) comes back exactly red.
		logo.compress(Bitmap.CompressFormat.PNG, 100, png);
		server.store.keep("upload/shop/1_info_logo.png", png.toByteArray());
		server.store.find("shops", "id", 1).put("pic1", "upload/shop/1_info_logo.png");

		MyShopInfoActivity activity = open(1);
		Bitmap first = shown((ImageView) activity.findViewById(R.id.shop_pic1));
		assertEquals(7, first.getWidth());
		assertEquals(5, first.getHeight());
		assertEquals(Color.RED, first.getPixel(3, 2));
		// The seed's second picture comes back as the stub's 64x64 placeholder.
		assertEquals(64, shown((ImageView) activity.findViewById(R.id.shop_pic2)).getWidth());
	}

	@Test
	public void deletesAMarkedPicture() {
		MyShopInfoActivity activity = open(1);
		View mark = activity.findViewById(R.id.delete_markView2);
		// A long press on the second picture reveals its delete mark; the following click on that
		// mark sends the delete.
		activity.findViewById(R.id.pic_item_layout2).performLongClick();
		assertEquals(View.VISIBLE, mark.getVisibility());
		mark.performClick();
		await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server clears pic2 to an empty string and does not drop the column.
		assertEquals("", server.store.find("shops", "id", 1).optString("pic2"));
		assertEquals(View.GONE, mark.getVisibility());

		// pic4 is empty already.
		activity.findViewById(R.id.pic_item_layout4).performLongClick();
		// Deleting a slot that is already empty shows the failure toast rather than the success
		// one.
		activity.findViewById(R.id.delete_markView4).performClick();
		await(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void refusesNoShopAnUnknownShopAndAnEmptyValue() {
		// With shop id 0 the screen refuses at once, with no request, so the toast and finish are
		// checked without waiting.
		MyShopInfoActivity none = Robolectric.buildActivity(MyShopInfoActivity.class, new Intent().putExtra("shop_id", 0))
				.setup().get();
		assertEquals("没有找到店铺", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());

		// An id the store lacks reaches the server, so the failure toast appears only after its
		// answer.
		Robolectric.buildActivity(MyShopInfoActivity.class, new Intent().putExtra("shop_id", 99)).setup();
		await(() -> "获取店铺失败".equals(ShadowToast.getTextOfLatestToast()));

		ShopItemUpdateActivity update = Robolectric.buildActivity(ShopItemUpdateActivity.class,
				new Intent().putExtra("update_item_key", 1).putExtra("update_item_value", "").putExtra("shop_id", 1)).setup().get();
		// An empty value is refused on the screen itself, before any request.
		update.findViewById(R.id.shop_item_update_save).performClick();
		assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());
		update.findViewById(R.id.shop_item_update_back_btn).performClick();
		// Leaving through the back button returns result code 0, so the info screen gets no edit
		// to apply.
		assertEquals(0, shadowOf(update).getResultCode());
		assertTrue(update.isFinishing());
	}
}
