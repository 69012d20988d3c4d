package com.brabelix.shops.user.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.start.AppStart;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Opens the main screen the way the app does: AppStart, then its 2 s redirect. */
public abstract class MainScreens extends Screens {

	public static MainActivity openApp() {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	/** Opens the main screen and taps the tab (R.id.bar_layout0..4). */
	public static MainActivity openTab(int tabId) {
		MainActivity main = openApp();
		main.findViewById(tabId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	public static final int HOME = R.id.bar_layout0, SEARCH = R.id.bar_layout1, CATEGORY = R.id.bar_layout2,
			USER = R.id.bar_layout3, SETTINGS = R.id.bar_layout4;
}
