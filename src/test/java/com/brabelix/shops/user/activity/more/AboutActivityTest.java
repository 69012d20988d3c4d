/*
 * Tests the about screen's version label and its update check against the test server's version
 * table. The check runs asynchronously behind the screen's progress dialog. Each test therefore
 * waits for a toast or for the dialog to close before reading versionInfo. The store is changed
 * only while its lock is held.
 */
package com.brabelix.shops.user.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTestCase {

	@Test
	public void showsTheVersionAndChecksForUpdates() throws Exception {
		MainActivity main = MainScreens.openTab(MainScreens.SETTINGS);
		main.findViewById(R.id.more_item_about).performClick();
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		// The label is the app name and the version name, separated by two spaces.
		assertEquals("微小二  1.0", ((TextView) activity.findViewById(R.id.about_version_code)).getText().toString());

		activity.findViewById(R.id.about_update_btn).performClick();
		await(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!activity.progressDialog.isShowing());

		// Adding version code 2 for shop 0 makes the server report a newer version than the one
		// installed.
		synchronized (server.store) {
			server.store.insert("versions", "version_id", new JSONObject().put("shop_id", 0).put("version_code", "2")
					.put("version_name", "2.0").put("version_time", "2014-07-01"));
		}
		activity.findViewById(R.id.about_update_btn).performClick();
		await(() -> !activity.progressDialog.isShowing());
		assertEquals("2", activity.versionInfo.get("version_code"));
		assertNotNull(ShadowDialog.getLatestDialog());
		// The latest dialog must be a different dialog from the closed progress dialog and must be
		// showing, which makes it the update prompt.
		assertTrue(ShadowDialog.getLatestDialog() != activity.progressDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void noVersionOnTheServerOnlyClosesTheDialog() throws Exception {
		synchronized (server.store) {
			// With no version for shop 0, the check closes its dialog without a prompt, and
			// versionInfo stays empty.
			server.store.remove("versions", "shop_id", 0);
		}
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		activity.findViewById(R.id.about_update_btn).performClick();
		await(() -> !activity.progressDialog.isShowing());
		assertTrue(activity.versionInfo.isEmpty());
	}
}
