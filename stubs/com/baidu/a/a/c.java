/*
 * Stand-in for the Baidu push SDK's PushManager (obfuscated name c). The push service is not
 * rebuilt: starting work binds nothing, and the tags set or deleted are kept here.
 */
package com.baidu.a.a;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class c {

	private static final Set<String> TAGS = new LinkedHashSet<String>();

	/** Starts push work with the API key; no push service here. */
	public static void a(Context context, int loginType, String apiKey) {
	}

	/** Enables location-based push; no push service here. */
	public static void a(Context context) {
	}

	/** Sets tags. */
	public static synchronized void a(Context context, List<String> tags) {
		TAGS.addAll(tags);
	}

	/** Deletes tags. */
	public static synchronized void b(Context context, List<String> tags) {
		TAGS.removeAll(tags);
	}

	/** The tags now set. */
	public static synchronized Set<String> tags() {
		return new LinkedHashSet<String>(TAGS);
	}
}
