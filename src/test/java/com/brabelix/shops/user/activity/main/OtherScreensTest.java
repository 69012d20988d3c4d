/*
 * Drives three screens of the main package directly through Robolectric, without going through the
 * start screen: the shopping-link list, and the exit confirmation in two modes chosen by its
 * "flag" extra. Each test builds the activity and clicks views by id. It then checks the started
 * intent, the result code, the finish state or a toast, using the helpers inherited from Screens.
 */
package com.brabelix.shops.user.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.message.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OtherScreensTest extends Screens {

	@Test
	public void shoppingLinksOpenTheirAddressAndBackCloses() {
		ShoppingLinkActivity links = Robolectric.buildActivity(ShoppingLinkActivity.class).setup().get();
		links.findViewById(R.id.link_jd).performClick();
		// next() takes the started intent off the queue and asserts that it targets WebActivity,
		// so the check after the second click sees only the second intent.
		assertEquals("m.jd.com", next(links, WebActivity.class).getStringExtra("url"));
		links.findViewById(R.id.link_kuailegou).performClick();
		assertEquals("www.happigo.com", next(links, WebActivity.class).getStringExtra("url"));
		links.findViewById(R.id.link_back_btn).performClick();
		assertTrue(links.isFinishing());
	}

	@Test
	public void exitScreenConfirmsLeavingShopManagement() {
		// With flag 1 the screen shows the shop-management wording of the prompt, and confirming
		// sets result code 1024 before finishing.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, new Intent().putExtra("flag", 1)).setup().get();
		assertEquals("你确定要退出管理系统吗?", ((TextView) exit.findViewById(R.id.exit_activity_text)).getText().toString());
		exit.findViewById(R.id.exit_activity_y).performClick();
		assertEquals(1024, shadowOf(exit).getResultCode());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void deletingAnotherShopsModuleFails() throws Exception {
		// Logs in as user 13800000001, for whom module 1 is not deletable.
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		Bundle module = new Bundle();
		module.putInt("module_id", 1);
		// Flag 2 puts the screen into module-deletion mode, and the module id travels inside the
		// "bundle" extra rather than as a top-level extra.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class,
				new Intent().putExtra("flag", 2).putExtra("bundle", module)).setup().get();
		exit.findViewById(R.id.exit_activity_y).performClick();
		// The deletion request finishes asynchronously, so the failure toast is only read once the
		// screen has finished.
		await(exit::isFinishing);
		assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
	}
}
