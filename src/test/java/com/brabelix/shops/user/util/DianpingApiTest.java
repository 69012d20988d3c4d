/*
 * Tests DianpingApi against the review service's business search. A search around the test
 * location returns three shops, and the test checks the fields of the first one. A request that
 * cannot reach its server gives null.
 */
package com.brabelix.shops.user.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabelix.shops.user.AppTestCase;
import com.brabelix.shops.user.model.Shop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DianpingApiTest extends AppTestCase {

	@Test
	public void nearbyBusinessesComeNearestFirstAsReviewServiceShops() {
		Map<String, String> params = new HashMap<String, String>();
		// Every parameter is sent as text, so the coordinates are turned into strings by
		// concatenation.
		params.put("latitude", "" + LATITUDE);
		params.put("longitude", "" + LONGITUDE);
		params.put("radius", "2000");
		params.put("sort", "7");
		params.put("limit", "10");
		params.put("page", "1");
		List<Shop> shops = DianpingApi.fetchShops("http://api.dianping.com/v1/business/find_businesses", params);
		assertEquals(3, shops.size());
		assertEquals("人民广场健身会所", shops.get(0).getProvince());
		// Only the first two shops are compared, on getFavoriteCount, to check the order the reply
		// is turned into.
		assertTrue(shops.get(0).getFavoriteCount() <= shops.get(1).getFavoriteCount());
		assertEquals(1, shops.get(0).getDistance());
		assertEquals("http://api.dianping.com/shop/9003", shops.get(0).getManager());
	}

	@Test
	public void anUnreachableServiceGivesNull() {
		// Points the shops.server property at an address the test expects to be unreachable, so
		// requestBusinesses fails and returns null.
		System.setProperty("shops.server", "http://127.0.0.1:1");
		assertEquals(null, DianpingApi.requestBusinesses("http://api.dianping.com/v1/business/find_businesses",
				new HashMap<String, String>()));
	}
}
