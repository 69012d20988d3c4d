/*
 * Stand-in for ShareSDK's one-key-share customizing callback (not served by any registry).
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
