/*
 * Stand-in for ShareSDK's Platform (not served by any registry): the share service is not rebuilt.
 * Only the nested ShareParams type that the share callbacks receive.
 */
package cn.sharesdk.framework;

public abstract class Platform {

	/** The parameters of one share. */
	public static class ShareParams {
	}
}
