/*
 * ShareSDK one-key share callback, invoked with each target platform and its share parameters
 * before sending, holding a reference to the commodity detail screen.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 分享
 *
 */
public class ShareCallback implements ShareContentCustomizeCallback {
	
	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;
	
	public ShareCallback(CommodityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
	}
}
