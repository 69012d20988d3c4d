package com.brabelix.shops.user.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests of the owner's operations (envelopes, B币 records, orders, promotions, pushes, transfers, near
 * users): the owner of the seed's shop 5 (西湖茶庄, Hangzhou) logs in and opens them from the app's start.
 */
public abstract class ShopOpsTestCase extends AppTestCase {

	public static final String OWNER = "13800000003", PASSWORD = "e10adc3949ba59abbe56e057f20f883e";

	/** From the app's start: the located user logs in, the splash leads to the main screen, its user centre shows. */
	protected static MainActivity userCentre(String phone) {
		locate(LATITUDE, LONGITUDE, "上海市");
		login(phone, PASSWORD);
		return MainScreens.openTab(MainScreens.USER);
	}

	/** The user centre's "my shop" opens the owner's dashboard; waits for its shop (named in a toast). */
	protected static MyShopMainActivity dashboard(String owner, String shopName) {
		MainActivity app = userCentre(owner);
		app.findViewById(R.id.person_icon_shop_lin).performClick();
		MyShopMainActivity main = open(next(app, MyShopMainActivity.class));
		await(() -> shopName.equals(ShadowToast.getTextOfLatestToast()));
		return main;
	}

	/** From the app's start to the dashboard of the owner's shop, then taps the entry; the intent it sends. */
	protected static Intent fromDashboard(String owner, String shopName, int entry) {
		MyShopMainActivity main = dashboard(owner, shopName);
		main.findViewById(entry).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/** The same for the owner of the seed's shop 5. */
	protected static Intent fromDashboard(int entry) {
		return fromDashboard(OWNER, "西湖茶庄", entry);
	}

	/** Starts the screen the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The next screen the activity started, checked by class. */
	protected static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The texts of one view id in each row the list shows. */
	protected static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView view = (TextView) list.getChildAt(i).findViewById(id);
			if (view != null) {
				texts.add(view.getText().toString());
			}
		}
		return texts;
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
