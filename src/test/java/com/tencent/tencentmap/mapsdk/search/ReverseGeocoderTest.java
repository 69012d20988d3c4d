/*
 * Checks that a reverse geocode of a fixed point fails with an exception carrying the expected
 * message, instead of returning a result.
 */
package com.tencent.tencentmap.mapsdk.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brabelix.shops.user.AppTestCase;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReverseGeocoderTest extends AppTestCase {

	@Test
	public void aReverseLookupStopsAtTheMapKeyCheck() throws Exception {
		ReverseGeocoder geocoder = new ReverseGeocoder(RuntimeEnvironment.getApplication());
		try {
			// GeoPoint takes latitude first, in integer millionths of a degree; the cast
			// truncates, so 31.2304567 becomes 31230456.
			geocoder.reverseGeocode(new GeoPoint((int) (LATITUDE * 1E6), (int) (LONGITUDE * 1E6)));
			// fail throws an AssertionError, which is not an Exception, so the catch below does
			// not swallow it.
			fail("the key check let the lookup through");
		} catch (Exception e) {
			assertEquals("\u9274\u6743\u5931\u8d25\uff0c\u8bf7\u5230\u793a\u4f8b\u5730\u56fe\u5b98\u7f51\u7533\u8bf7\u5f00\u53d1key", e.getMessage());
		}
	}
}
