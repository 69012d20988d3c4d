/*
 * Checks the user-centre and settings tabs of the main screen in both login states. While logged
 * out, each entry falls back to the login screen. While logged in, the tab shows the account's
 * nickname and credit and opens the matching screens. Server-side changes are made by editing the
 * test server's store and are then seen after a refresh or update click, with await() covering the
 * asynchronous requests.
 */
package com.brabelix.shops.user.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.more.AboutActivity;
import com.brabelix.shops.user.activity.person.CartActivity;
import com.brabelix.shops.user.activity.person.MyOrderListActivity;
import com.brabelix.shops.user.activity.person.PersonActivity;
import com.brabelix.shops.user.activity.shop.CreateShopActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTabsTest extends MainScreens {

	/**
	 * The password value passed to login() together with the phone number.
	 */
	private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

	@Test
	public void loggedOutUserCentreLeadsToLogin() {
		MainActivity main = openTab(USER);
		assertEquals(View.VISIBLE, main.findViewById(R.id.person_login).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.person_layout).getVisibility());
		// The login row, the cart and an order row each start LoginActivity while no one is logged
		// in. next() takes each intent off the queue, so each check sees only the newest one.
		main.findViewById(R.id.person_login).performClick();
		next(main, LoginActivity.class);
		main.findViewById(R.id.person_icon_cart_lin).performClick();
		next(main, LoginActivity.class);
		main.findViewById(R.id.person_order3_receive).performClick();
		next(main, LoginActivity.class);
	}

	@Test
	public void loggedInUserCentreShowsTheUserAndOpensItsEntries() throws Exception {
		locate(LATITUDE, LONGITUDE, "上海市");
		login("13800000001", PASSWORD);
		MainActivity main = openTab(USER);
		assertEquals(View.VISIBLE, main.findViewById(R.id.person_layout).getVisibility());
		assertEquals("小明", ((TextView) main.findViewById(R.id.person_nickname)).getText().toString());
		// The credit line is the B币 prefix followed by the user's stored integral, as the later
		// change to 250 confirms.
		assertEquals("B币：100", ((TextView) main.findViewById(R.id.person_credit)).getText().toString());

		main.findViewById(R.id.person_layout_btn).performClick();
		next(main, PersonActivity.class);
		main.findViewById(R.id.person_icon_cart_lin).performClick();
		next(main, CartActivity.class);
		// The row's label names the state (3, 待评价) that it opens, as the order list's tab does.
		View toComment = main.findViewById(R.id.person_order4_comments);
		// Child 1 of the row is read by index as its label, so reordering that row's children
		// breaks this check.
		assertEquals("待评价", ((TextView) ((android.view.ViewGroup) toComment).getChildAt(1)).getText().toString());
		toComment.performClick();
		assertEquals(3, next(main, MyOrderListActivity.class).getIntExtra("state", -1));
		// User 1 has no shop yet.
		main.findViewById(R.id.person_icon_shop_lin).performClick();
		next(main, CreateShopActivity.class);

		// The refresh logs in again and shows the B币 the server now holds.
		server.store.find("users", "user_id", 1).put("integral", "250");
		main.findViewById(R.id.person_refresh_login).performClick();
		TextView credit = (TextView) main.findViewById(R.id.person_credit);
		// The re-login runs asynchronously, so the check polls until the text shows the new value.
		await(() -> credit.getText().toString().equals("B币：250"));
	}

	@Test
	public void settingsTabClearsCacheChecksTheVersionAndOpensAbout() throws Exception {
		MainActivity main = openTab(SETTINGS);
		main.findViewById(R.id.more_item_clearcache).performClick();
		assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.more_item_update).performClick();
		// With the stored version record unchanged, the check ends in the up-to-date toast.
		await(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
		// A newer version on the server: the check prompts for the update.
		server.store.find("versions", "version_id", 1).put("version_code", "99");
		main.findViewById(R.id.more_item_update).performClick();
		// Raising the stored version code to 99 makes the next check show a prompt dialog instead
		// of a toast.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("发现新版本，是否立即更新？",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// 立即更新 downloads the package and hands it to the installer.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// peek leaves the intent queued, so getNextStartedActivity below still returns the
		// installer intent.
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer reads the package through the app's provider, which the intent lets it read.
		assertEquals("content", install.getData().getScheme());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The bytes read through the content URI must equal the package file that the test server
		// serves, which checks the download from end to end.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/shops.apk")),
				main.getContentResolver().openInputStream(install.getData()).readAllBytes());
		main.findViewById(R.id.more_item_about).performClick();
		next(main, AboutActivity.class);
		main.findViewById(R.id.more_item_sound).performClick();
		// The sound item starts no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
