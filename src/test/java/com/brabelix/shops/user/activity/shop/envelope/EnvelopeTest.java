/*
 * Tests for the envelope detail screen. They cover the envelope's and its shop's fields, the links
 * to the shop page, the route map and the dialer, and the back button. They also cover sharing,
 * which is how a user grabs an envelope: it needs a login, gives one envelope per user and fails
 * once none are left. envelope(id) builds the screen for one envelope id and returns only after
 * its first load has finished.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopRouteMapActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EnvelopeTest extends AppTestCase {

	/**
	 * The helper waits for both the shop and at least one finished load, so the text fields are
	 * filled before anything asserts on them.
	 */
	static EnvelopeDetailActivity envelope(int id) {
		EnvelopeDetailActivity activity = Robolectric.buildActivity(EnvelopeDetailActivity.class,
				new Intent().putExtra("envelope_id", id)).setup().get();
		await(() -> activity.shop != null && activity.loadCount > 0);
		return activity;
	}

	static String text(EnvelopeDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void anEnvelopeShowsItselfAndItsShop() {
		EnvelopeDetailActivity activity = envelope(1);
		// The shop's popularity text fills in after the other fields, so the test waits for it
		// separately.
		await(() -> text(activity, R.id.envelope_detail_shopSentiment).length() > 0);
		assertEquals("外滩小馆开业红包", text(activity, R.id.envelope_detail_name));
		assertEquals("红包金额：10.0 元", text(activity, R.id.envelope_detail_money));
		assertEquals("数量：2 个", text(activity, R.id.envelope_detail_introduce));
		assertEquals("外滩小馆", text(activity, R.id.envelope_detail_shopName));
		assertEquals("店铺人气：12", text(activity, R.id.envelope_detail_shopSentiment));

		activity.findViewById(R.id.envelope_detail_shop).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("shop_id", -1));
		activity.findViewById(R.id.envelope_detail_look_address).performClick();
		assertEquals(ShopRouteMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Tapping the address also leaves an overlay item for the shop on the application object.
		// The test checks that item by the shop name.
		assertEquals("外滩小馆", ((OverlayItem) app().getShopItem()).c());
		activity.findViewById(R.id.envelope_detail_call).performClick();
		// The dial intent carries the shop's phone number as a tel: URI.
		assertEquals("tel:02163210001", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.envelope_detail_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void callingAShopWithoutPhoneDialsNothing() {
		// Envelope 3's shop has no phone number, so tapping call starts nothing and shows a toast
		// instead.
		EnvelopeDetailActivity activity = envelope(3);
		activity.findViewById(R.id.envelope_detail_call).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("该店铺暂无提供电话号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharingGrabsOneEnvelopePerUserWhileAnyAreLeft() throws Exception {
		EnvelopeDetailActivity activity = envelope(1);
		// Before any login, share opens LoginActivity instead of sharing.
		activity.findViewById(R.id.envelope_detail_share_btn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		activity.findViewById(R.id.envelope_detail_share_btn).performClick();
		assertEquals("微小二", OnekeyShare.lastShown().get("title"));
		// After login, one share shows the share sheet, grabs an envelope and raises the stored
		// getnum to 1. A second share by the same user only gets the "already taken" toast.
		await(() -> "成功领取红包".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.store.find("envelopes", "id", 1).getInt("getnum"));
		activity.findViewById(R.id.envelope_detail_share_btn).performClick();
		await(() -> "您已领取过该红包".equals(ShadowToast.getTextOfLatestToast()));

		// The main looper is advanced four seconds, then the test waits until no ShareDelayThread
		// is still alive, so none of them runs into the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof ShareDelayThread));

		// Envelope 2 is expected to have none left in the seeded store. This activity waits only
		// for its shop before tapping share.
		EnvelopeDetailActivity none = Robolectric.buildActivity(EnvelopeDetailActivity.class,
				new Intent().putExtra("envelope_id", 2)).setup().get();
		await(() -> none.shop != null);
		none.findViewById(R.id.envelope_detail_share_btn).performClick();
		await(() -> "红包已被领完".equals(ShadowToast.getTextOfLatestToast()));
	}
}
