/*
 * Content hook given to the share dialog. It leaves every platform's parameters untouched, so each
 * platform gets exactly what ShareHelper set.
 */
package com.brabelix.shops.user.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareCallback implements ShareContentCustomizeCallback {
	final ShareHelper helper;
	
	public ShareCallback(ShareHelper helper){
		this.helper = helper;
	}
	
	@Override
	public void onShare(Platform platform, ShareParams paramsToShare) {
		// No per-platform customization
	}

}
