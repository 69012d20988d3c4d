/*
 * Routes the envelope list screen's buttons by view id: back closes the activity, shop info and
 * add each open another screen, and other ids do nothing. Shop info opens MyShopInfoActivity with
 * the shop id as the "shop_id" extra. Add opens MyShopAddEnvelopeActivity with the whole shop
 * object as the "shop" extra. Each intent is built in the activity's intent field and then started
 * from the activity.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.activity.shop.MyShopInfoActivity;
import com.brabelix.shops.user.R;

class MyShopEnvelopeListClickListener implements View.OnClickListener {
    final MyShopEnvelopeListActivity activity;

    MyShopEnvelopeListClickListener(MyShopEnvelopeListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mshop_add_envelope_back_btn:
                this.activity.finish();
                return;
            case R.id.myShop_envelope_list_shop_info:
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, MyShopInfoActivity.class);
                this.activity.intent.putExtra("shop_id", this.activity.shop.getShopId());
                this.activity.startActivity(this.activity.intent);
                return;
            case R.id.myShop_envelope_list_add:
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, MyShopAddEnvelopeActivity.class);
                // putExtra only accepts an object like this through its Serializable or Parcelable
                // overloads, so the shop type has to be one of those.
                this.activity.intent.putExtra("shop", this.activity.shop);
                this.activity.startActivity(this.activity.intent);
                return;
        }
    }
}
