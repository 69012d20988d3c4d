package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.activity.shop.MyShopInfoActivity;

class MyShopEnvelopeListClickListener implements View.OnClickListener {
    final MyShopEnvelopeListActivity activity;

    MyShopEnvelopeListClickListener(MyShopEnvelopeListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362378:
                this.activity.finish();
                return;
            case 2131362410:
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, MyShopInfoActivity.class);
                this.activity.intent.putExtra("shop_id", this.activity.shop.getShopId());
                this.activity.startActivity(this.activity.intent);
                return;
            case 2131362411:
                this.activity.intent = new Intent();
                this.activity.intent.setClass(this.activity, MyShopAddEnvelopeActivity.class);
                this.activity.intent.putExtra("shop", this.activity.shop);
                this.activity.startActivity(this.activity.intent);
                return;
        }
    }
}
