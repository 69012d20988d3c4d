/*
 * Simulates tapping push notifications by calling MyPushMessageReceiver.onNotificationClicked with
 * a JSON payload of type, content and time, then reads the activity it started from the
 * application. Each tap stores the message in the local database, which is read back by type
 * through MessageDao. Each tap also routes by type to a screen whose extra carries the content.
 */
package com.brabelix.shops.user.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.activity.shop.envelope.EnvelopeDetailActivity;
import com.brabelix.shops.user.baidu.push.MyPushMessageReceiver;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushNotificationTest extends AppTestCase {

	/** What the push service hands the receiver when its notification is tapped. */
	private static Intent tap(String title, String type, String content) {
		// The payload is built by joining strings, so the type and content passed in must not
		// contain double quotes. The time is in epoch milliseconds, and the stored row keeps it as
		// a day string.
		new MyPushMessageReceiver().onNotificationClicked(app(), title, "说明",
				"{\"type\":\"" + type + "\",\"content\":\"" + content + "\",\"time\":1402804800000}");
		// Read from the application's shadow because the receiver starts screens from the context
		// it is given.
		return shadowOf(app()).getNextStartedActivity();
	}

	private static List stored(String types) {
		// Page 1 of the stored messages whose type is in the SQL-quoted list passed in.
		return new MessageDao(new MessageDbHelper(app()).getReadableDatabase()).queryMessagesByTypes(1, types);
	}

	@Test
	public void tappedNewsIsStoredAndOpensItsPage() {
		Intent next = tap("新品上架", "news", "203.0.113.10/68shops/download");
		assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("203.0.113.10/68shops/download", next.getStringExtra("url"));
		Bundle row = (Bundle) stored("'news'").get(0);
		assertEquals("新品上架", row.getString("title"));
		assertEquals("203.0.113.10/68shops/download", row.getString("content"));
		assertEquals("2014-06-15", row.getString("time"));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
		// The content's host is replaced by the test server's base, while its path is kept.
		assertEquals(server.base() + "/68shops/download",
				shadowOf((WebView) web.findViewById(R.id.web_acticity_view)).getLastLoadedUrl());
	}

	@Test
	public void eachTypeOpensItsScreen() {
		Intent system = tap("系统通知", "system", "今晚维护");
		assertEquals(BlankActivity.class.getName(), system.getComponent().getClassName());
		assertEquals("系统通知", system.getStringExtra("title"));
		BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, system).setup().get();
		assertEquals("今晚维护", ((TextView) blank.findViewById(R.id.message_content)).getText().toString());
		// For shop, promo and envelope, the content is read as an int id and passed under an extra
		// named for each type.
		Intent shop = tap("名店", "shop", "1");
		assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(1, shop.getIntExtra("shop_id", 0));
		Intent promo = tap("促销", "promo", "2");
		assertEquals(CommodityDetailActivity.class.getName(), promo.getComponent().getClassName());
		assertEquals(2, promo.getIntExtra("commodity_id", 0));
		Intent envelope = tap("红包", "envelope", "1");
		assertEquals(EnvelopeDetailActivity.class.getName(), envelope.getComponent().getClassName());
		assertEquals(1, envelope.getIntExtra("envelope_id", 0));
		// The shops type starts no screen but is still stored, so the five types tapped leave five
		// stored rows.
		assertNull(tap("名店推荐", "shops", "3"));
		assertEquals(5, stored("'system','shop','promo','envelope','shops'").size());
	}
}
