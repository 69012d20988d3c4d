/*
 * Tests the message list screen against rows written straight into the local message database.
 * store() inserts each row through MessageDao with a fixed description, picture and time, so each
 * test controls what the list holds. The screen's adapters, lists and queryByType are then read
 * directly. Rows are split across tabs by type, pages hold ten rows, and a long-press delete is
 * simulated with a menu item that carries the row position.
 */
package com.brabelix.shops.user.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class MyNewsActivityTest extends AppTestCase {

	private static void store(String title, String type, String content) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("description", "说明");
		values.put("type", type);
		values.put("pic", "");
		values.put("content", content);
		values.put("time", "2014-06-15");
		// Each insert opens the database through a new helper, so the rows are stored before the
		// screen built afterwards runs its first query.
		new MessageDao(new MessageDbHelper(app()).getWritableDatabase()).insertMessage(values);
	}

	/** The long-press menu's "删除" on a list row. */
	private static RoboMenuItem delete(int position) {
		// Item id 3 is the delete entry. The overridden getMenuInfo supplies the adapter position
		// that a real long press would set, with no target view.
		return new RoboMenuItem(3) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, position, 0);
			}
		};
	}

	@Test
	public void listsTheStoredMessagesByTabAndDeletesOne() {
		for (int i = 1; i <= 12; i++) {
			// Even numbers are stored as news and odd numbers as activity. Both types appear in
			// the first tab, which gives it 12 rows, while the system message goes to its own tab.
			store("资讯" + i, i % 2 == 0 ? "news" : "activity", "203.0.113.10/68shops/news/" + i);
		}
		store("维护通知", "system", "今晚维护");
		MainActivity main = MainScreens.openApp();
		main.findViewById(R.id.home_fragment_message_btn).performClick();
		MyNewsActivity activity = Robolectric.buildActivity(MyNewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The first page shows 10 of the 12 rows with the last inserted first, so 资讯12 heads the
		// list; loading more adds the remaining 2.
		assertEquals(10, activity.newsAdapter.getCount());
		assertEquals("资讯12", ((Bundle) activity.newsAdapter.getItem(0)).getString("title"));
		activity.newsList.startLoadMore();
		assertEquals(12, activity.newsAdapter.getCount());

		// Position 1 is the first data row after the list header, so the tap opens the address
		// stored for 资讯12.
		activity.newsList.performItemClick(null, 1, 0);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("203.0.113.10/68shops/news/12", web.getStringExtra("url"));

		activity.findViewById(R.id.system_news_btn).performClick();
		assertEquals(View.VISIBLE, activity.systemList.getVisibility());
		assertEquals(View.GONE, activity.newsList.getVisibility());
		// The selected tab's label turns opaque black.
		assertEquals(0xFF000000, ((TextView) activity.findViewById(R.id.system_news_btn)).getCurrentTextColor());
		activity.systemList.performItemClick(null, 1, 0);
		Intent blank = shadowOf(activity).getNextStartedActivity();
		assertEquals(BlankActivity.class.getName(), blank.getComponent().getClassName());
		assertEquals("今晚维护", blank.getStringExtra("content"));

		// Deleting the only system row empties both the adapter and the stored rows of that type,
		// which queryByType checks with a quoted type list.
		activity.onContextItemSelected(delete(1));
		assertEquals(0, activity.systemAdapter.getCount());
		assertTrue(activity.queryByType(1, "'system'").isEmpty());

		// No rows of the user type are stored, so only a toast appears.
		activity.findViewById(R.id.user_news_btn).performClick();
		assertEquals("暂无此类消息", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.my_news_setting).performClick();
		assertEquals(MyNewsSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refreshReloadsTheFirstPage() {
		// Built without an intent and on an empty database. The refresh must run the query again
		// to pick up the row stored after setup.
		MyNewsActivity activity = Robolectric.buildActivity(MyNewsActivity.class).setup().get();
		assertEquals(0, activity.newsAdapter.getCount());
		store("新消息", "promo", "2");
		activity.newsList.startRefresh();
		assertEquals(1, activity.newsAdapter.getCount());
	}
}
