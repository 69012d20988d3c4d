/*
 * Runs the quantity editor on its own, started with position 1 and a starting num as the cart
 * would start it. It checks the result the editor hands back: code 3 with the position echoed and
 * the new num on confirm, code 0 on cancel. It also checks that the quantity stays between 1 and
 * 1000.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CartCommodityNumActivityTest extends AppTestCase {

	/**
	 * Builds the same extras the cart sends: the row position and its current quantity.
	 */
	private CartCommodityNumActivity open(int num) {
		Intent intent = new Intent(app(), CartCommodityNumActivity.class).putExtra("position", 1).putExtra("num", num);
		return Robolectric.buildActivity(CartCommodityNumActivity.class, intent).setup().get();
	}

	@Test
	public void plusAndConfirmHandBackTheNewQuantity() {
		CartCommodityNumActivity activity = open(3);
		activity.findViewById(R.id.cart_commodity_num_add).performClick();
		activity.findViewById(R.id.cart_commodity_num_confirm).performClick();
		// From 3, one tap of plus gives 4. The position comes back unchanged so the caller knows
		// which row to update.
		assertEquals(3, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(1, result.getIntExtra("position", -1));
		assertEquals(4, result.getIntExtra("num", -1));
	}

	@Test
	public void theQuantityStaysBetweenOneAndAThousand() {
		CartCommodityNumActivity activity = open(1);
		EditText edit = activity.findViewById(R.id.cart_commodity_num);
		// Minus at 1 leaves 1, and text above 1000 is rewritten to 1000 as soon as it is entered.
		activity.findViewById(R.id.cart_commodity_num_sub).performClick();
		assertEquals("1", edit.getText().toString());
		edit.setText("5000");
		assertEquals("1000", edit.getText().toString());
		activity.findViewById(R.id.cart_commodity_num_cancel).performClick();
		assertEquals(0, shadowOf(activity).getResultCode());
	}
}
