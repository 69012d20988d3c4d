/*
 * Checks the list of envelopes user 1 took, opened from the user centre: the first load, paging
 * through EnvelopeListPullListener, and the toast shown when the user has none.
 */
package com.brabelix.shops.user.activity.person;

import static org.junit.Assert.assertEquals;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Envelope2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The envelopes the user took, opened from the user centre. */
public class MyEnvelopeListActivityTest extends AppTestCase {

	@Before
	public void logIn() {
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
	}

	@Test
	public void listsTheTakenEnvelopesWithPullAndLoadMore() throws Exception {
		MyEnvelopeListActivity activity = Robolectric.buildActivity(MyEnvelopeListActivity.class,
				UserCentre.tap(R.id.person_icon_envelope_lin)).setup().get();
		await(() -> activity.envelopeAdapter != null);
		assertEquals(1, activity.envelopeList.size());
		// The single taken envelope is read through its category's title.
		assertEquals("鲜果铺满减红包", ((Envelope2) activity.envelopeList.get(0)).getCategory().getTitle());
		for (int i = 0; i < 10; i++) {
			// Ten records across envelopes 1 to 3 make eleven. Refresh loads a first page of ten,
			// and load more adds the eleventh.
			server.store.insert("envelope_records", "record_id", new JSONObject().put("envelope_id", 1 + i % 3).put("user_id", 1));
		}
		new EnvelopeListPullListener(activity).onRefresh();
		await(() -> activity.envelopeList.size() == 10);
		new EnvelopeListPullListener(activity).onLoadMore();
		await(() -> activity.envelopeList.size() == 11);
	}

	@Test
	public void aUserWithoutEnvelopesIsTold() {
		// With user 1's records removed, the screen only shows a toast.
		server.store.remove("envelope_records", "user_id", 1);
		Robolectric.buildActivity(MyEnvelopeListActivity.class).setup();
		await(() -> "未领取任何红包".equals(ShadowToast.getTextOfLatestToast()));
	}
}
