/*
 * Opens the detail screen for the tapped product in the shop's product list. It passes the
 * product's id and a boolean extra marking that the launch came from a shop.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;

class ShopCommodityItemClickListener implements AdapterView.OnItemClickListener {

    final ShopDetailActivity activity;

    ShopCommodityItemClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adview, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CommodityDetailActivity.class);
        // position indexes activity.commodities directly, so that list must stay in the same order
        // as the rows the adapter shows.
        intent.putExtra("commodity_id", ((Commodity) this.activity.commodities.get(position)).getId());
        intent.putExtra("isFromShop", true);
        this.activity.startActivity(intent);
    }
}
