/*
 * Tests the message settings screen. Each switch writes "on" or "off" to NewsSettingsStore under
 * one of the eight keys in KEYS, swaps its image and changes the set of push tags. AppStart
 * applies the stored settings to the tags again on the next launch. Settings are read back from
 * the store, and images are compared by the resource id their drawable was made from.
 */
package com.brabelix.shops.user.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.baidu.a.a.c;
import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;
import com.brabelix.shops.user.activity.start.AppStart;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyNewsSetActivityTest extends AppTestCase {

	/**
	 * The eight setting keys that turning the master switch off sets to "off" all at once.
	 */
	private static final String[] KEYS = { "news_switch", "news_system_switch", "news_event_switch",
			"news_new_switch", "news_new_famous_shop", "news_new_promo", "news_new_shop_event",
			"news_new_envelope_event" };

	private static int image(MyNewsSetActivity activity, int id) {
		// Compares images by the drawable resource they were created from, so no bitmap comparison
		// is needed.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void switchesFlipTheirSettingAndPushTag() {
		c.b(app(), new ArrayList<String>(c.tags()));
		MainActivity main = MainScreens.openApp();
		main.findViewById(R.id.home_fragment_message_btn).performClick();
		MyNewsActivity news = Robolectric.buildActivity(MyNewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		news.findViewById(R.id.my_news_setting).performClick();
		MyNewsSetActivity activity = Robolectric.buildActivity(MyNewsSetActivity.class, shadowOf(news).getNextStartedActivity())
				.setup().get();
		NewsSettingsStore store = new NewsSettingsStore(app());
		assertEquals(R.drawable.switch_on, image(activity, R.id.my_news_switch));

		// Turning the master switch off writes "off" to every key, sub-categories included, and
		// turns their images off.
		activity.findViewById(R.id.my_news_switch).performClick();
		for (String key : KEYS) {
			assertEquals("off", store.getSetting(key));
		}
		assertEquals(R.drawable.switch_off, image(activity, R.id.my_news_new_promo));

		// Turning it back on restores every key and brings back all seven tags.
		activity.findViewById(R.id.my_news_switch).performClick();
		assertEquals("on", store.getSetting("news_new_envelope_event"));
		assertTrue(c.tags().containsAll(Arrays.asList("system", "activity", "news", "shops", "promo", "shop", "envelope")));

		// Turning one category off removes only its tag. The master image stays on because other
		// categories are still on.
		activity.findViewById(R.id.my_news_system_switch).performClick();
		assertEquals("off", store.getSetting("news_system_switch"));
		assertFalse(c.tags().contains("system"));
		assertEquals(R.drawable.switch_off, image(activity, R.id.my_news_system_switch));
		assertEquals(R.drawable.switch_on, image(activity, R.id.my_news_switch));

		activity.findViewById(R.id.my_news_system_switch).performClick();
		assertEquals("on", store.getSetting("news_system_switch"));
		assertTrue(c.tags().contains("system"));

		activity.findViewById(R.id.my_news_set_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theNextStartReappliesTheSettings() {
		c.b(app(), new ArrayList<String>(c.tags()));
		NewsSettingsStore store = new NewsSettingsStore(app());
		// The setting is written before AppStart is built, so the launch alone has to apply it:
		// the system tag is dropped and the others are kept.
		store.putSetting("news_system_switch", "off");
		Robolectric.buildActivity(AppStart.class).setup();
		assertTrue(c.tags().containsAll(Arrays.asList("activity", "news", "shops", "promo", "shop", "envelope")));
		assertFalse(c.tags().contains("system"));
		// With the master switch off, the next launch leaves no tags at all, and the sub-category
		// settings read as "off".
		store.putSetting("news_switch", "off");
		Robolectric.buildActivity(AppStart.class).setup();
		assertTrue(c.tags().isEmpty());
		assertEquals("off", store.getSetting("news_new_promo"));
	}

	@Test
	public void theMasterImageGoesOffWithTheLastCategory() {
		// Everything starts off except the master switch and the envelope sub-category, so
		// envelope is the last category still on.
		NewsSettingsStore store = new NewsSettingsStore(app());
		for (String key : KEYS) {
			store.putSetting(key, "off");
		}
		store.putSetting("news_switch", "on");
		store.putSetting("news_new_envelope_event", "on");
		MyNewsSetActivity activity = Robolectric.buildActivity(MyNewsSetActivity.class).setup().get();
		activity.findViewById(R.id.my_news_new_envelope_event).performClick();
		assertEquals(R.drawable.switch_off, image(activity, R.id.my_news_switch));
		// Envelope goes back on, then promo is turned on and off again. Envelope alone is enough
		// to keep the master image on.
		activity.findViewById(R.id.my_news_new_envelope_event).performClick();
		activity.findViewById(R.id.my_news_new_promo).performClick();
		activity.findViewById(R.id.my_news_new_promo).performClick();
		assertEquals(R.drawable.switch_on, image(activity, R.id.my_news_switch));
		// Turning envelope off again leaves no category on, so the master image goes off once
		// more.
		activity.findViewById(R.id.my_news_new_envelope_event).performClick();
		assertEquals(R.drawable.switch_off, image(activity, R.id.my_news_switch));
	}
}
