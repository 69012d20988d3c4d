/*
 * Covers the two message display screens. WebActivity loads the "url" extra in its WebView and
 * handles back, and BlankActivity shows a title and a text. WebView state is read and set through
 * Robolectric's ShadowWebView, so history and loaded addresses are checked without a real browser.
 */
package com.brabelix.shops.user.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebActivityTest extends AppTestCase {

	@Test
	public void loadsTheAddressThroughTheServerSettingAndBackWalksTheHistory() {
		Intent intent = new Intent(app(), WebActivity.class).putExtra("url", "203.0.113.10/68shops/download");
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_acticity_view));
		// An address on the content host is loaded from the test server's base with its path kept.
		assertEquals(server.base() + "/68shops/download", web.getLastLoadedUrl());

		// While the view has history, back goes back one page and keeps the screen open. Once it
		// has none, back finishes the screen.
		web.setCanGoBack(true);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		web.setCanGoBack(false);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backButtonCloses() {
		Intent intent = new Intent(app(), WebActivity.class).putExtra("url", "www.example.com");
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("http://www.example.com", shadowOf((WebView) activity.findViewById(R.id.web_acticity_view)).getLastLoadedUrl());
		activity.findViewById(R.id.web_activity_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void blankShowsTitleAndText() {
		Intent intent = new Intent(app(), BlankActivity.class).putExtra("title", "系统通知").putExtra("content", "今晚维护");
		// The title and content extras appear unchanged in their two text views.
		BlankActivity activity = Robolectric.buildActivity(BlankActivity.class, intent).setup().get();
		assertEquals("系统通知", ((TextView) activity.findViewById(R.id.message_title)).getText().toString());
		assertEquals("今晚维护", ((TextView) activity.findViewById(R.id.message_content)).getText().toString());
	}
}
