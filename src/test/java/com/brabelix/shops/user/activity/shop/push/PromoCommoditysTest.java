/*
 * Checks the owner's promotion list, reached from the dashboard. Cancelling a promotion goes
 * through a confirm dialog, removes the row and sets the commodity's status in the store. A cancel
 * the server cannot carry out shows a failure toast and closes the dialog.
 */
package com.brabelix.shops.user.activity.shop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.ListView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopOpsTestCase;
import com.brabelix.shops.user.activity.shop.commodity.PromoCommoditysActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PromoCommoditysTest extends ShopOpsTestCase {

	@Test
	public void cancelsAPromotionOfTheShop() throws Exception {
		PromoCommoditysActivity activity = open(fromDashboard(R.id.myShop_promos));
		ListView list = (ListView) activity.findViewById(R.id.promoCommodityListView);
		// The adapter counts two rows beyond the data: 4 for the two promotions here, 3 once one
		// is cancelled.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		assertEquals(Arrays.asList("明前龙井", "桂花糕"), column(list, R.id.promo_commodity_item_name));
		assertEquals(Arrays.asList("99.0元", "25.0元"), column(list, R.id.promo_commodity_item_discount_price));
		assertEquals(Arrays.asList("取消促销", "取消促销"), column(list, R.id.promo_commodity_item_push));

		// Child 0 is taken by the extra leading row, so child 1 is the first promotion.
		list.getChildAt(1).findViewById(R.id.promo_commodity_item_push).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> list.getAdapter().getCount() == 3);
		assertEquals(Arrays.asList("桂花糕"), column(list, R.id.promo_commodity_item_name));
		// Cancelling sets commodity 7's status to 1 in the store.
		assertEquals(1, server.store.find("commodities", "id", 7).getInt("status"));

		// A promotion the server no longer holds: the cancel fails and its dialog closes.
		server.store.remove("commodities", "id", 8);
		list.getChildAt(1).findViewById(R.id.promo_commodity_item_push).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
