/*
 * Plugs into the ShareSDK one-key share flow for the create-shop success screen. onShare is empty,
 * so paramsToShare passes through unchanged for every platform.
 */
package com.brabelix.shops.user.activity.shop;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCallback implements ShareContentCustomizeCallback{

	final CreateShopSuccessActivity activity;
	public ShareContentCallback(CreateShopSuccessActivity activity){
		this.activity=activity;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
	}

}
