/*
 * Click handler that closes the comment list screen, returning result code 0 along with the
 * activity's own launching intent.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final ShopCommentListActivity activity;

    BackClickListener2(ShopCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(0, this.activity.getIntent());
        this.activity.finish();
    }
}
