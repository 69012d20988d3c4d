/*
 * Receives the share-content customization hook before each share. onShare is empty, so the
 * platform and parameters pass through unmodified, and the stored activity is not used.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 分享回调函数，每次分享前会被调用
 *
 */
public class ShareCallback implements ShareContentCustomizeCallback {

    final PromoProductDetailActivity activity;

    public ShareCallback(PromoProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    }

}
