package com.brabelix.shops.user.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntegralManageActivityTest extends AppTestCase {

	private static String opened(IntegralManageActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void opensRecordsAndTransfersAndBackCloses() {
		IntegralManageActivity activity = Robolectric.buildActivity(IntegralManageActivity.class).setup().get();
		assertEquals(TransferToUserActivity.class.getName(), opened(activity, R.id.integral_manage_activity_to_user));
		assertEquals(TransferToShopActivity.class.getName(), opened(activity, R.id.integral_manage_activity_to_shop));
		assertEquals(IntegralRecordActivity.class.getName(), opened(activity, R.id.integral_manage_activity_record));
		activity.findViewById(R.id.integral_manage_activity_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
