/*
 * Share-content hook for the envelope detail screen whose onShare leaves the share parameters
 * unchanged for every platform.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCallback implements ShareContentCustomizeCallback {
    final EnvelopeDetailActivity activity;

    public ShareContentCallback(EnvelopeDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
    }
}
