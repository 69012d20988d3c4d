/*
 * Checks that tapping the share entry fills the one-key share with the app title, links and a
 * picture file that is not empty. It also checks that the back button closes the screen. The
 * screen is reached from the settings tab's share item, the same way a user reaches it.
 */
package com.brabelix.shops.user.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareSetActivityTest extends AppTestCase {

	@Test
	public void sharesTheAppWithItsPicture() {
		MainActivity main = MainScreens.openTab(MainScreens.SETTINGS);
		main.findViewById(R.id.more_item_share).performClick();
		ShareSetActivity activity = Robolectric.buildActivity(ShareSetActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		activity.findViewById(R.id.share_set_lin).performClick();
		// The parameters are read back by key from the share object that lastShown returns after
		// the tap.
		OnekeyShare share = OnekeyShare.lastShown();
		assertEquals("微小二", share.get("title"));
		assertEquals("http://203.0.113.10/68shops/download", share.get("titleUrl"));
		assertTrue(((String) share.get("text")).endsWith("pkgname=com.brabelix.shops.user"));
		assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.brabelix.shops.user", share.get("url"));
		// The picture must already exist on disk as a non-empty file when the share is shown; a
		// path with no file behind it fails this check.
		assertTrue(new File((String) share.get("imagePath")).length() > 0);
		activity.findViewById(R.id.share_set_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
