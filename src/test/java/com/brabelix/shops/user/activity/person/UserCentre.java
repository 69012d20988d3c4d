package com.brabelix.shops.user.activity.person;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

/** The way in to this package's screens: the app's start, its user-centre tab, then an entry there. */
final class UserCentre {

	private UserCentre() {
	}

	/** Opens the user centre (after a login) and taps the entry; gives the intent the tab starts. */
	static Intent tap(int entry) {
		MainActivity main = MainScreens.openTab(MainScreens.USER);
		main.findViewById(entry).performClick();
		return shadowOf(main).getNextStartedActivity();
	}
}
