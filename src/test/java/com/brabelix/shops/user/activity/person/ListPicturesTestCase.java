package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.AppTestCase;

import org.junit.Assume;
import org.junit.Before;

/**
 * The order, group order, favourite and envelope rows show pictures through the real AQuery, which
 * fetches them with Apache HttpClient (org.apache.httpcomponents:httpclient). android-all lacks it,
 * so these tests run only once the build has it on the class path.
 */
public abstract class ListPicturesTestCase extends AppTestCase {

	@Before
	public void needsHttpClient() {
		boolean present;
		try {
			Class.forName("org.apache.http.client.methods.HttpUriRequest");
			present = true;
		} catch (ClassNotFoundException e) {
			present = false;
		}
		Assume.assumeTrue("AQuery needs org.apache.httpcomponents:httpclient", present);
	}
}
