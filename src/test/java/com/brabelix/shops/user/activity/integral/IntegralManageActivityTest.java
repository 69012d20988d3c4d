/*
 * Tests the B币 management screen, reached the way the app reaches it, and holds two helpers that
 * the other integral tests reuse. fromUserCentre opens the main screen on the user tab, clicks the
 * wallet entry and builds the activity from the intent that click started. open then clicks one of
 * its entries and builds the screen that entry started. Callers log in first.
 */
package com.brabelix.shops.user.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntegralManageActivityTest extends AppTestCase {

	private static String opened(IntegralManageActivity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
		// screen started by its own click.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The B币 screen as the app reaches it from its start (logged in): user centre → B币. */
	static IntegralManageActivity fromUserCentre() {
		MainActivity main = MainScreens.openTab(MainScreens.USER);
		main.findViewById(R.id.person_icon_wallet_lin).performClick();
		// Building from the started intent keeps whatever extras the user centre put on it.
		return Robolectric.buildActivity(IntegralManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** The screen that the B币 screen's entry opens, as it opens it. */
	static <T extends Activity> T open(int id, Class<T> screen) {
		IntegralManageActivity manage = fromUserCentre();
		manage.findViewById(id).performClick();
		return Robolectric.buildActivity(screen, shadowOf(manage).getNextStartedActivity()).setup().get();
	}

	@Test
	public void opensRecordsAndTransfersAndBackCloses() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		IntegralManageActivity activity = fromUserCentre();
		assertEquals(TransferToUserActivity.class.getName(), opened(activity, R.id.integral_manage_activity_to_user));
		assertEquals(TransferToShopActivity.class.getName(), opened(activity, R.id.integral_manage_activity_to_shop));
		assertEquals(IntegralRecordActivity.class.getName(), opened(activity, R.id.integral_manage_activity_record));
		activity.findViewById(R.id.integral_manage_activity_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
