/*
 * Tests the push receiver's bind callback. The push user id and channel id are stored in the
 * application in both cases. They are uploaded to user 1's server row only when that user is
 * logged in.
 */
package com.brabelix.shops.user.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.baidu.push.MyPushMessageReceiver;

import org.junit.Test;

/** The push service's bind callback, as the push SDK delivers it to the app's receiver. */
public class PushBindTest extends AppTestCase {

	private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

	@Test
	public void pushBindStoresTheIdsAndUploadsThemForALoggedInUser() throws Exception {
		login("13800000001", PASSWORD);
		// push-user-7 is expected back as the push id, in push_id on the server, and channel-9 as
		// the channel id, in channelId.
		new MyPushMessageReceiver().onBind(app(), 0, "app", "push-user-7", "channel-9", "req");
		assertEquals("push-user-7", app().getPushId());
		assertTrue(app().hasPushInfo());
		// The upload runs asynchronously after onBind returns, so the test waits on its flag
		// before reading the server row.
		await(() -> app().isPushInfoUploaded());
		assertEquals("push-user-7", server.store.find("users", "user_id", 1).getString("push_id"));
		assertEquals("channel-9", server.store.find("users", "user_id", 1).getString("channelId"));
	}

	@Test
	public void pushBindWithoutLoginUploadsNothing() throws Exception {
		new MyPushMessageReceiver().onBind(app(), 0, "app", "push-user-7", "channel-9", "req");
		assertEquals("channel-9", app().getChannelId());
		assertFalse(app().isPushInfoUploaded());
		// User 1's push_id is still the empty string it holds in the store, so no upload reached
		// the server.
		assertEquals("", server.store.find("users", "user_id", 1).getString("push_id"));
	}
}
