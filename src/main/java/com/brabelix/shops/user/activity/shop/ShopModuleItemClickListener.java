/*
 * Opens the product list for the tapped custom module. It sends flag 1, the shop id and that
 * module's id.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityListActivity;
import com.brabelix.shops.user.model.CustomModule;

class ShopModuleItemClickListener implements AdapterView.OnItemClickListener {

    final ShopDetailActivity activity;

    ShopModuleItemClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adview, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CommodityListActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("shop_id", this.activity.shopId);
        // position indexes activity.modules directly, so that list must match the adapter's order;
        // otherwise the wrong module id is sent.
        intent.putExtra("module_id", ((CustomModule) this.activity.modules.get(position)).getModuleId());
        this.activity.startActivity(intent);
    }
}
