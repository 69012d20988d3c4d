/*
 * Tests posting a share for a won group order. Both text and at least one picture are required,
 * and the picture comes back through a picker result. A successful post is stored against the
 * order's group and then appears first in that group's share list.
 */
package com.brabelix.shops.user.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GroupShareAddActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	/** The won group order's "share" button: seed group order 2 (group 2). */
	private static GroupShareAddActivity open() {
		Intent intent = new Intent().putExtra("order_id", "2");
		return Robolectric.buildActivity(GroupShareAddActivity.class, intent).setup().get();
	}

	@Test
	public void aShareWithTextAndAPictureIsPostedAndListed() throws Exception {
		GroupShareAddActivity add = open();
		((EditText) add.findViewById(R.id.group_share_add_content)).setText("咖啡很香");
		GridView grid = (GridView) add.findViewById(R.id.group_share_add_picture_girdview);
		// Position 0 of the grid opens the picture picker.
		grid.performItemClick(null, 0, 0);
		Intent pick = shadowOf(add).getNextStartedActivity();
		// Four bytes are enough for the returned path to name a real, readable file.
		File photo = File.createTempFile("share", ".jpg");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] {1, 2, 3, 4});
		out.close();
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo_path", photo.getPath()));
		// The list holds 2 after a single pick, so it already held one entry before the photo was
		// added.
		assertEquals(2, add.imagePaths.size());

		add.findViewById(R.id.group_share_add_submit).performClick();
		await(add::isFinishing);
		assertEquals(257, shadowOf(add).getResultCode());
		JSONObject comment = server.store.find("group_comments", "content", "咖啡很香");
		assertEquals(2, comment.getInt("group_id"));
		// The stored comment has one image, matching the single picked photo rather than the two
		// grid entries.
		assertEquals(1, comment.getJSONArray("images").length());

		// A GroupInfo for group 2 opens that group's share list, where the new post must be listed
		// first.
		GroupInfo group = new GroupInfo(2, "手冲咖啡一杯", "", "", "", "", "", "", "", 0.0, 38.0, new Shop(3), 50, "", 1, 0);
		GroupShareListActivity list = Robolectric.buildActivity(GroupShareListActivity.class, new Intent().putExtra("group", group)).setup().get();
		await(() -> list.shareAdapter != null);
		assertEquals("咖啡很香", ((Map) ((List) list.shareItems).get(0)).get("content"));
	}

	@Test
	public void aShareNeedsTextAndAPicture() {
		GroupShareAddActivity add = open();
		// The checks run in order: missing text is refused first, then a missing picture. Neither
		// reaches the server, and the page stays open.
		add.findViewById(R.id.group_share_add_submit).performClick();
		assertEquals("多少说点什么吧", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.group_share_add_content)).setText("咖啡很香");
		add.findViewById(R.id.group_share_add_submit).performClick();
		assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}
}
