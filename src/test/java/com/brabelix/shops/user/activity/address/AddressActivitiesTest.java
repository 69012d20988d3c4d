/*
 * Robolectric tests of the address screens against the seeded store of the StubServer. Each test
 * logs in first, then drives the manage, add, update and select activities by clicks and checks
 * both the views and the rows in server.store. next builds the activity a screen just started from
 * its recorded intent and asserts its class. list and spinnersLoaded wait through await until
 * background loads have filled adapters. Results going back, as from add to manage, are handed
 * over with receiveResult.
 */
package com.brabelix.shops.user.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.MainActivity;
import com.brabelix.shops.user.activity.main.MainScreens;
import com.brabelix.shops.user.model.City;
import com.brabelix.shops.user.model.ReceiveAddress;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressActivitiesTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	private static ListView list(Activity activity, int id) {
		// Returns only once the adapter is set, so callers can count rows; a later reload may
		// still change the count.
		ListView list = (ListView) activity.findViewById(id);
		await(() -> list.getAdapter() != null);
		return list;
	}

	/** Starts the activity that the given one has just started, with its intent. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each call sees the following
		// start; if nothing was started, intent is null and the next line throws
		// NullPointerException before the assert.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void spinnersLoaded(Activity activity, int district) {
		// True only when the given spinner has an adapter with at least one entry; callers pass
		// the third spinner's id.
		await(() -> ((Spinner) activity.findViewById(district)).getAdapter() != null
				&& ((Spinner) activity.findViewById(district)).getAdapter().getCount() > 0);
	}

	@Test
	public void manageListsTheAddressesAndShowsANewOne() throws Exception {
		MainActivity main = MainScreens.openTab(MainScreens.USER);
		main.findViewById(R.id.person_icon_address_lin).performClick();
		AddressManageActivity manage = next(main, AddressManageActivity.class);
		// This user has 2 addresses in the seed, while the table holds 3 rows in all, as
		// theFormRefusesAnEmptyNameOrPhone checks.
		assertEquals(2, list(manage, R.id.order_address_manage_listview).getCount());

		manage.findViewById(R.id.order_address_manage_add_btn).performClick();
		AddressAddActivity add = next(manage, AddressAddActivity.class);
		spinnersLoaded(add, R.id.address_add_spinner3);
		((Spinner) add.findViewById(R.id.address_add_spinner1)).setSelection(2); // 广东
		// Choosing position 2 reloads the lower spinners; the test types only after cityId and
		// countyId hold 301 and 30101, the values the saved row must carry.
		await(() -> add.cityId == 301 && add.countyId == 30101);
		((EditText) add.findViewById(R.id.address_add_name)).setText("王五");
		((EditText) add.findViewById(R.id.address_add_mobile)).setText("13700000005");
		((EditText) add.findViewById(R.id.address_add_detail_address)).setText("天河路100号");
		add.findViewById(R.id.address_add_save_btn).performClick();
		await(add::isFinishing);
		// The save is checked in the server's store rather than on screen, finding the new row by
		// receiver name.
		JSONObject row = server.store.find("addresses", "receive_name", "王五");
		assertEquals(3, row.getInt("province"));
		assertEquals(301, row.getInt("city"));
		assertEquals(30101, row.getInt("county"));
		assertEquals("天河路100号", row.getString("full_address"));

		// Passes the add screen's result code and data to the manage screen as an activity result;
		// the list then grows from 2 to 3.
		shadowOf(manage).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		await(() -> ((ListView) manage.findViewById(R.id.order_address_manage_listview)).getCount() == 3);
	}

	@Test
	public void editsAnAddressAndMakesItTheDefault() throws Exception {
		AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
		ListView list = list(manage, R.id.order_address_manage_listview);
		// Position 1 opens the address stored with id 2, as the name check and the later row
		// lookup show.
		list.performItemClick(null, 1, 1);
		AddressUpdateActivity update = next(manage, AddressUpdateActivity.class);
		assertEquals("李四", ((EditText) update.findViewById(R.id.address_update_name)).getText().toString());
		spinnersLoaded(update, R.id.address_update_spinner3);
		((EditText) update.findViewById(R.id.address_update_name)).setText("李四新");
		((CheckBox) update.findViewById(R.id.address_update_is_default_check)).setChecked(true);
		update.findViewById(R.id.address_update_save_btn).performClick();
		await(update::isFinishing);
		JSONObject row = server.store.find("addresses", "id", 2);
		assertEquals("李四新", row.getString("receive_name"));
		assertEquals(1, row.getInt("is_default"));
		// The county is never touched, so 10102 shows the spinners kept the stored county after
		// loading instead of falling back to another entry.
		assertEquals(10102, row.getInt("county"));
		// Making address 2 the default cleared the flag on address 1.
		assertEquals(0, server.store.find("addresses", "id", 1).getInt("is_default"));
	}

	@Test
	public void deletesAnAddressOnlyAfterTheConfirm() {
		// The screen is opened straight from an intent carrying address 2 under receiveAddress,
		// without going through the list.
		ReceiveAddress address = new ReceiveAddress(2, "李四", new City(1, "北京", 1, 0), new City(101, "北京市", 2, 1),
				new City(10102, "朝阳区", 3, 101), "建国路1号", "100022", "13900000009", "", 0);
		Intent intent = new Intent().putExtra("receiveAddress", address);
		AddressUpdateActivity update = Robolectric.buildActivity(AddressUpdateActivity.class, intent).setup().get();
		update.findViewById(R.id.address_update_delete_btn).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button dismisses the dialog, and the row must still exist.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(server.store.find("addresses", "id", 2) != null);

		update.findViewById(R.id.address_update_delete_btn).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(update::isFinishing);
		assertNull(server.store.find("addresses", "id", 2));
		// The screen reports result code 1, which is not RESULT_OK (-1).
		assertEquals(1, shadowOf(update).getResultCode());
	}

	@Test
	public void theFormRefusesAnEmptyNameOrPhone() {
		AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
		((EditText) add.findViewById(R.id.address_add_detail_address)).setText("天河路100号");
		add.findViewById(R.id.address_add_save_btn).performClick();
		// With the name and phone both empty, the name message is shown, so the name is checked
		// before the phone.
		assertEquals("收货人姓名不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.address_add_name)).setText("王五");
		((EditText) add.findViewById(R.id.address_add_mobile)).setText("");
		add.findViewById(R.id.address_add_save_btn).performClick();
		assertEquals("收货人电话不能为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		// Neither refused save wrote a row: the table still has its 3 seed rows.
		assertEquals(3, server.store.rows("addresses").size());
	}

	@Test
	public void selectReturnsThePickedAddress() {
		AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
		// The click finishes the screen at once, returning address id 2 with result code 1 and the
		// county object intact.
		list(select, R.id.order_address_select_listview).performItemClick(null, 1, 1);
		assertTrue(select.isFinishing());
		assertEquals(1, shadowOf(select).getResultCode());
		ReceiveAddress picked = (ReceiveAddress) shadowOf(select).getResultIntent().getSerializableExtra("receiveAddress");
		assertEquals(2, picked.getId());
		assertEquals("朝阳区", picked.getCounty().getRegionName());
	}
}
