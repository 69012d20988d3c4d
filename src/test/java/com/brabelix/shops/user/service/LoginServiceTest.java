/*
 * Tests the background login used by the AppTestCase login helper: with a location fix already
 * held by the application, logging in makes user 1 current and uploads the latitude to that user's
 * row.
 */
package com.brabelix.shops.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brabelix.shops.user.AppTestCase;

import org.junit.Test;

public class LoginServiceTest extends AppTestCase {

	@Test
	public void backgroundLoginSetsTheUserAndUploadsTheLocation() throws Exception {
		app().setLatitude(LATITUDE);
		app().setLongitude(LONGITUDE);
		app().setLocated(true);
		login("13800000001", "e14fcd72fc01736928c70c08a0328de5");
		assertEquals(1, app().getCurrentUser().getId());
		// The location upload finishes after login returns, so the test polls isLocationSent.
		await(() -> app().isLocationSent());
		assertEquals(String.valueOf(LATITUDE), server.store.find("users", "user_id", 1).getString("location_x"));
	}
}
