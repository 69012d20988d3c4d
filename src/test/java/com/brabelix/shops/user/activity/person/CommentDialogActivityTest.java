/*
 * Exercises the comment screen for an order's commodity. One test opens it the way the order
 * list's button does and checks the saved order state and evaluation row. The other opens it
 * directly with a commodity the order does not hold and checks the refusal. Both tests log in user
 * 1 first.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CommentDialogActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	/**
	 * Accepts any pair of ids, which lets a test send a commodity that does not belong to the
	 * order.
	 */
	private CommentDialogActivity open(String orderId, String commodityId) {
		Intent intent = new Intent(app(), CommentDialogActivity.class).putExtra("commodity_id", commodityId)
				.putExtra("order_id", orderId);
		return Robolectric.buildActivity(CommentDialogActivity.class, intent).setup().get();
	}

	/** The comment screen as the order list's "评价" button opens it (user centre, orders to comment). */
	private static CommentDialogActivity fromOrders() {
		MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class,
				UserCentre.tap(R.id.person_order4_comments)).setup().get();
		// The comment button sits on the first row of unreceivedAdapter. getView with a new parent
		// renders that row, and clicking its button records the intent used to build the screen.
		await(() -> orders.unreceivedLoaded);
		orders.unreceivedAdapter.getView(0, null, new FrameLayout(orders)).findViewById(R.id.order_list_item_btn).performClick();
		return Robolectric.buildActivity(CommentDialogActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
	}

	@Test
	public void savesTheStarsAndTextOfTheCommodity() throws Exception {
		CommentDialogActivity activity = fromOrders();
		((RatingBar) activity.findViewById(R.id.comment_dialog_RatingBar)).setRating(4);
		((EditText) activity.findViewById(R.id.comment_dialog_text)).setText("很新鲜");
		activity.findViewById(R.id.comment_dialog_submit_btn).performClick();
		await(activity::isFinishing);
		// On success the result code is 257 and order 4 moves to state 4. An evaluation row
		// holding the typed text is added for commodity 5 by user 1.
		assertEquals(257, shadowOf(activity).getResultCode());
		assertEquals(4, server.store.find("orders", "order_id", 4).getInt("state"));
		JSONObject row = server.store.find("evaluations", "comments", "很新鲜");
		assertEquals(5, row.getInt("commo_id"));
		// A rating of four stars is stored as evaluation_level 8.
		assertEquals(8, row.getInt("evaluation_level"));
		assertEquals(1, row.getInt("user_id"));
	}

	@Test
	public void aCommentOnAnotherCommodityIsRefused() {
		// Order 4 paired with commodity 1 is refused by the server. The screen still finishes, but
		// it shows the failure toast and returns RESULT_CANCELED, and commodity 1 keeps its single
		// evaluation.
		CommentDialogActivity activity = open("4", "1");
		activity.findViewById(R.id.comment_dialog_submit_btn).performClick();
		await(activity::isFinishing);
		assertEquals("发表评论失败", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals(1, server.store.where("evaluations", "commo_id", 1).size());
	}
}
