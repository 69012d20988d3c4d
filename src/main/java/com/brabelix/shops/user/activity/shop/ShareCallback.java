/*
 * Share-content hook for ShopDetailActivity; onShare leaves the share parameters exactly as given
 * for every platform.
 */
package com.brabelix.shops.user.activity.shop;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareCallback implements ShareContentCustomizeCallback {

	final ShopDetailActivity activity;

	public ShareCallback(ShopDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

	}

}
